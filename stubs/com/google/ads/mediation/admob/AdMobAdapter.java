// Stand-in for Google's ads SDK: names the extras' network.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
