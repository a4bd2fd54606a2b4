// Stand-in for the ad network SDK (play-services-ads, not served): LoadAdError, the error a failed
// ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
