/*
 * Static helpers shared by the screens and the download service: the Videos folder path, string
 * preferences from the AppPref file, the copied http link, and a single interstitial with one
 * stored callback. initLoadIntertialAd must run before showIntertialAd, which calls the stored
 * callback's onError whenever no ad is ready. The three static flags are set by the launcher and
 * the settings page before they start the intro.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import video.snack.R;
import video.snack.activity.MainActivity;
import video.snack.application.MyApplication;
import video.snack.services.AutoDownloadService1;

public class AppUtils {

    public static boolean skipIntroSetup;
    public static boolean showIntro;
    public static boolean openMainAfterIntro;
    public static AdCallback adCallback;
    public static InterstitialAd interstitialAd;

    public interface AdCallback {
        void onAdDismissed();

        void onAdClosed();

        void onError();
    }

    /**
     * Gives the external files dir plus Videos with a trailing separator, so a file name can be
     * appended directly; the folder itself is not created here.
     */
    public static String getBaseFolderPath(Context context) {
        return new File(context.getExternalFilesDir(null), "Videos") + File.separator;
    }

    public static String getPreference(String key, Context context) {
        return context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void initLoadIntertialAd(Context context, AdCallback callback, boolean load) {
        adCallback = callback;
        // Dropping the old ad first means that a call with load false makes later shows go
        // straight to onError.
        interstitialAd = null;
        if (load) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(getPreference("aInterstitialID11", context));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reads the static at close time, so a later init call redirects this listener
                    // too.
                    adCallback.onAdClosed();
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the interstitial; with none loaded, the callback runs at once.
     */
    public static void showIntertialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            adCallback.onError();
        }
    }

    public static void Initialised() {
        MyApplication application = MyApplication.getInstance();
        application.startService(new Intent(application, AutoDownloadService1.class));
    }

    public static String getCopiedLink(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        return text != null && text.toString().startsWith("http") ? text.toString() : null;
    }

    public static void handleAddAction(MainActivity activity) {
        String link = getCopiedLink(activity);
        if (link == null) {
            Toast.makeText(activity, R.string.msg_copy_link, Toast.LENGTH_SHORT).show();
        } else {
            activity.startService(new Intent(activity, AutoDownloadService1.class).putExtra("link", link));
        }
    }
}
