// Stand-in for Facebook's ads SDK: what an ad reports.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded();

    void onError(String message);
}
