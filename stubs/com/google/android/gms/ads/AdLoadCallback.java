// Stand-in for the ad network SDK (play-services-ads, not served): AdLoadCallback, the result of a
// full-screen ad load. Both results are empty by default.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
