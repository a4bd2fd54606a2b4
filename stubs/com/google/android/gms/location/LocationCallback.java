// Stand-in for fused location (play-services-location's client only talks to the Play services
// app, which no machine here has): LocationCallback, which receives the fixes of
// FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

/**
 * Unlike the library's class, this stub has no onLocationAvailability callback.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
