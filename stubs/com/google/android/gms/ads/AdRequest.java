// Stand-in for the ad network SDK (play-services-ads, not served): AdRequest. An ad request carries
// nothing here; it is built and handed to the loaders.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
