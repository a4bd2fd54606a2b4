// Stand-in for the ad network SDK (play-services-ads, not served): AdListener, the events of an ad
// loaded through AdLoader. Every event is empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
