// Stand-in for the ad network SDK (play-services-ads, not served): InterstitialAd. No ad service is
// reached: a load delivers, on the main looper, a plain interstitial for the requested unit; show()
// reports through the content callback that the ad was shown (and its impression), then that it was
// dismissed. An ad shows once; a second show() reports a failure to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    /**
     * Never fails in this stub: the request is ignored and onAdFailedToLoad is never called,
     * whereas the SDK can report a failed load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new UnitInterstitialAd(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class UnitInterstitialAd extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean shown;

        UnitInterstitialAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // The activity is ignored and nothing is drawn. Dismissal is posted straight after the
            // show events instead of waiting for the user, and onAdClicked never fires.
            Handler handler = new Handler(Looper.getMainLooper());
            if (shown) {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(
                                new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    }
                });
                return;
            }
            shown = true;
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                handler.post(() -> {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                });
            });
        }
    }
}
