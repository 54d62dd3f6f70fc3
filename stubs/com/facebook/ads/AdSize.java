// Stand-in for Facebook's ads SDK (not to be had here): banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
