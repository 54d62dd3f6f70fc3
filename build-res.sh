# Run by Maven before compiling: unpacks the AARs from target/aar, compiles the resources with
# Debian's aapt into target/res.apk (for Robolectric) and R, and puts classes and R in target/classes.
set -e
cd target
mkdir -p classes test-classes/com/android/tools
res=() pkgs=()
for aar in aar/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do
    if [ -f $jar ]; then unzip -qo $jar -d classes; fi
  done
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/"@id\//"@+id\//g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S $d/res)
  fi
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
rm -rf r
mkdir r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" -A ../src/main/assets \
  -J r -F res.apk --extra-packages $(IFS=:; echo "${pkgs[*]}")
javac -nowarn -d classes $(find r -name '*.java')
echo "android_resource_apk=$PWD/res.apk" > test-classes/com/android/tools/test_config.properties
