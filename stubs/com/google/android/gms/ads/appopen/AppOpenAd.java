// Stand-in for the ad network SDK (play-services-ads, not served): AppOpenAd, with the older load
// overload that takes an orientation. No ad service is reached: a load delivers, on the main looper,
// a plain app-open ad for the requested unit; show() reports through the content callback that the
// ad was shown (and its impression), then that it was dismissed. An ad shows once; a second show()
// reports a failure to show.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /**
     * Never fails in this stub: the request and orientation are ignored and onAdFailedToLoad is
     * never called, whereas the SDK can report a failed load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new UnitAppOpenAd(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private static final class UnitAppOpenAd extends AppOpenAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean shown;

        UnitAppOpenAd(String adUnitId) {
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
