/*
 * Only logs the Google banner's load result, with the failure's error code, to the debug log.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {

    @Override
    public void onAdLoaded() {
        Log.d("onAdLoaded", "Google banner loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("onAdFailedToLoad", "Google banner error " + errorCode);
    }
}
