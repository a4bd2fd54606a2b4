// Stand-in for the ad network SDK (play-services-ads, not served): FullScreenContentCallback, the
// events of an interstitial or app-open ad being shown. Every event is empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
