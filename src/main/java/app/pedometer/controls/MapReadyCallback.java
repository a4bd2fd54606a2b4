/*
 * Receives a Location from a successful task. If the MapFragment already holds its
 * SupportMapFragment, it requests the map asynchronously and hands the location to
 * MapReadyCallback2.
 */
package app.pedometer.controls;

import android.location.Location;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.OnSuccessListener;

public final class MapReadyCallback implements OnSuccessListener<Object> {
    public final MapFragment fragment;

    public MapReadyCallback(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        MapFragment mapFragment = this.fragment;
        Location location = (Location) obj;
        SupportMapFragment supportMapFragment = mapFragment.mapFragment;
        // With no SupportMapFragment yet, the location is dropped and nothing else happens.
        if (supportMapFragment != null) {
            MapReadyCallback2 callback = new MapReadyCallback2(mapFragment, location);
            // The callback runs once the map is ready.
            supportMapFragment.getMapAsync(callback);
        }
    }
}
