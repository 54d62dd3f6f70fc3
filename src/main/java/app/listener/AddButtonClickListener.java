/*
 * A tap records 3 as the activity's current tab, then shows the interstitial; the stored ad
 * callback acts once the ad closes or fails.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;

import video.snack.activity.MainActivity;

public class AddButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AddButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentTab = 3;
        AppUtils.showIntertialAd();
    }
}
