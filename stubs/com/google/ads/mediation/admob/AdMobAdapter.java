// Stand-in for Google's ads SDK (not to be had here): names the extras' network.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
