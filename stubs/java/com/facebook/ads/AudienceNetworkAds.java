// Stand-in for Meta Audience Network's AudienceNetworkAds (not served by the registry here):
// start-up, which has nothing to set up here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
