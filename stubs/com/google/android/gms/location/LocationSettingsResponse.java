// Stand-in for fused location (play-services-location's client only talks to the Play services
// app, which no machine here has): LocationSettingsResponse, the answer of a passed settings check.
package com.google.android.gms.location;

/**
 * Unlike the library's response, it carries no LocationSettingsStates.
 */
public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
