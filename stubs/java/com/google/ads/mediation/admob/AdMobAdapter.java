// Stand-in for the AdMob mediation adapter class (not served by the registry here): only its
// class is used, as the key of the "npa" extras bundle in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
