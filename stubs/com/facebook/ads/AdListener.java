// Stand-in for Facebook's ads SDK (not to be had here): what an ad reports.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded();

    void onError(String message);
}
