/*
 * Shows a five-slide intro and records its completion. onCreate builds the slides in order.
 * onDonePressed, unless AppUtils.skipIntroSetup is set, saves introScreenSplash1 as "true" in the
 * AppPref preferences, clears AppUtils.showIntro and creates the app's base folder. When
 * AppUtils.openMainAfterIntro is set, it then opens MainActivity. Skipping only closes the screen,
 * so nothing is saved on that path.
 */
package video.snack.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.AppPrefs;
import app.util.AppUtils;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

import java.io.File;

import video.snack.R;

public class CustomBackgroundIntro extends AppIntro2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Instead of fragments, you can also use our default slide
        // Just set a title, description, background and image. AppIntro will do the rest.
        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle(getResources().getString(R.string.step1));
        sliderPage1.setTitleColor(getResources().getColor(R.color.black));
        sliderPage1.setDescColor(getResources().getColor(R.color.black));
        sliderPage1.setDescription(getResources().getString(R.string.intro_str1));
        sliderPage1.setImageDrawable(R.drawable.intro1);
        sliderPage1.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage1.setTitleTypeface("fonts/nexa_demo_bold.ttf");
        sliderPage1.setDescTypeface("fonts/nexa_demo_bold.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage1));

        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle(getResources().getString(R.string.step2));
        sliderPage2.setDescription(getResources().getString(R.string.intro_str2));
        sliderPage2.setTitleColor(getResources().getColor(R.color.black));
        sliderPage2.setDescColor(getResources().getColor(R.color.black));
        sliderPage2.setImageDrawable(R.drawable.intro2);
        sliderPage2.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage2.setTitleTypeface("fonts/nexa_demo_bold.ttf");
        sliderPage2.setDescTypeface("fonts/nexa_demo_bold.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle(getResources().getString(R.string.step3));
        sliderPage3.setDescription(getResources().getString(R.string.intro_str3));
        sliderPage3.setImageDrawable(R.drawable.intro3);
        sliderPage3.setTitleColor(getResources().getColor(R.color.black));
        sliderPage3.setDescColor(getResources().getColor(R.color.black));
        sliderPage3.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage3.setTitleTypeface("fonts/nexa_demo_bold.ttf");
        sliderPage3.setDescTypeface("fonts/nexa_demo_bold.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage3));

        SliderPage sliderPage4 = new SliderPage();
        sliderPage4.setTitle(getResources().getString(R.string.step4));
        sliderPage4.setDescription(getResources().getString(R.string.intro_str4));
        sliderPage4.setImageDrawable(R.drawable.intro4);
        sliderPage4.setTitleColor(getResources().getColor(R.color.black));
        sliderPage4.setDescColor(getResources().getColor(R.color.black));
        sliderPage4.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage4.setTitleTypeface("fonts/nexa_demo_bold.ttf");
        sliderPage4.setDescTypeface("fonts/nexa_demo_bold.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage4));

        SliderPage sliderPage5 = new SliderPage();
        sliderPage5.setTitle(getResources().getString(R.string.step5));
        sliderPage5.setDescription(getResources().getString(R.string.intro_str5));
        sliderPage5.setImageDrawable(R.drawable.intro5);
        sliderPage5.setTitleColor(getResources().getColor(R.color.black));
        sliderPage5.setDescColor(getResources().getColor(R.color.black));
        sliderPage5.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage5.setTitleTypeface("fonts/nexa_demo_bold.ttf");
        sliderPage5.setDescTypeface("fonts/nexa_demo_bold.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage5));
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {

        super.onDonePressed(currentFragment);
        // With skipIntroSetup set, done closes the screen and nothing is saved or created.
        if (!AppUtils.skipIntroSetup) {

            // AppPref is opened here and stored in the shared AppPrefs.appPref field before
            // writing, so the field is set whichever screen ran first.
            AppPrefs.appPref = getSharedPreferences("AppPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = AppPrefs.appPref.edit();
            // The flag is stored as the string "true", not a boolean; apply writes it in the
            // background.
            editor.putString("introScreenSplash1", "true");
            editor.apply();

            AppUtils.showIntro = false;

            String folderPath = AppUtils.getBaseFolderPath(getApplicationContext());

            // new File drops a trailing separator, so the added separator does not change the
            // folder created.
            folderPath += File.separator;

            File folder = new File(folderPath);
            if (!folder.exists()) {

                // mkdir creates only the last folder, so it fails when a parent is missing; its
                // result is ignored.
                folder.mkdir();
            }
            // Without openMainAfterIntro the method returns here and this code does not finish the
            // screen.
            if (!AppUtils.openMainAfterIntro) {

                return;
            } else {
                // The flag is cleared before starting MainActivity, so a later intro run opens it
                // only if something sets the flag again.
                AppUtils.openMainAfterIntro = false;
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // finish removes the intro from the back stack, so back from MainActivity does not
                // return here.
                finish();
            }
        } else {

            finish();
        }

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {

        super.onSkipPressed(currentFragment);

        // Skip only closes the screen: the intro flag is not saved and the folder is not created.
        finish();
    }
}
