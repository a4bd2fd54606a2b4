// Stand-in for the Maps SDK (play-services-maps, not served): CameraUpdateFactory, which makes the
// camera moves a GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/**
 * Unlike the library, it needs no map initialization before use and offers no zoom, scroll or
 * bounds moves.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Moves the target, keeping zoom, tilt and bearing. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(null, Objects.requireNonNull(latLng, "latLng must not be null"), null);
    }

    /** Moves the target and sets the zoom, keeping tilt and bearing. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(null, Objects.requireNonNull(latLng, "latLng must not be null"), zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(Objects.requireNonNull(cameraPosition, "cameraPosition must not be null"), null, null);
    }
}
