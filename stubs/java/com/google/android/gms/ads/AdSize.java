// Stand-in for the Google Mobile Ads SDK's AdSize (not served by the registry here): the anchored
// adaptive banner size for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width with a standard 50 dp banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        // The height is always 50 here. The real SDK derives it from the device and the width.
        return new AdSize(width, 50);
    }
}
