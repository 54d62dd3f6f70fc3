/*
 * Only logs the Facebook banner's load and error events, with the message, to the debug log.
 */
package app.util;

import android.util.Log;

import com.facebook.ads.AdListener;

public class FacebookBannerAdListener implements AdListener {

    @Override
    public void onAdLoaded() {
        Log.d("onAdLoaded", "Facebook banner loaded");
    }

    @Override
    public void onError(String message) {
        Log.d("onError", "Facebook banner error " + message);
    }
}
