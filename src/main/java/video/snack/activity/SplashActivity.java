/*
 * Launcher that routes once and finishes itself: a stored introScreenSplash1 of "true" opens the
 * main screen, while any other or no stored value sets both intro flags and opens the intro.
 */
package video.snack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.AppUtils;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (AppUtils.getPreference("introScreenSplash1", this).equals("true")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            AppUtils.showIntro = true;
            AppUtils.openMainAfterIntro = true;
            startActivity(new Intent(this, CustomBackgroundIntro.class));
        }
        finish();
    }
}
