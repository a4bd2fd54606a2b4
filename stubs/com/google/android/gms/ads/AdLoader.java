// Stand-in for the ad network SDK (play-services-ads, not served): AdLoader, the native-ad loader.
// No ad service is reached: a load delivers, on the main looper, a plain native ad for the
// requested unit whose headline, body and call to action are plain texts naming the unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private final NativeAdOptions nativeAdOptions;
    private boolean loading;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
        this.nativeAdOptions = builder.nativeAdOptions;
    }

    /**
     * Always succeeds in this stub. The request is ignored and the stored AdListener is never
     * called, so no failure, impression or click reaches it. The SDK reports a failed load through
     * onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new UnitNativeAd(adUnitId));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are stored but never applied to the delivered ad. The SDK uses the AdChoices
         * placement when it renders the ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The plain ad a load delivers: texts naming the unit, no icon, no image, no video. */
    private static final class UnitNativeAd extends NativeAd {
        private final String adUnitId;
        private final MediaContent mediaContent = new PlainMediaContent();

        UnitNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getHeadline() {
            return "Ad: " + adUnitId;
        }

        @Override
        public String getBody() {
            return "Plain ad for unit " + adUnitId;
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        /**
         * Releases nothing in this stub.
         */
        @Override
        public void destroy() {
        }
    }

    private static final class PlainMediaContent implements MediaContent {
        private Drawable mainImage;

        @Override
        public float getAspectRatio() {
            // A fixed ratio in this stub, whatever image is set, where the SDK reports the ratio
            // of the ad's actual media.
            return 16f / 9f;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }

        @Override
        public void setMainImage(Drawable image) {
            this.mainImage = image;
        }
    }
}
