// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by the registry here): start-up,
// which has nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
