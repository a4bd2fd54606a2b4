package app.pedometer.controls;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the map is ready. It publishes the map through googleMap and applies the UI
 * settings. If a starting fix was given, it also centres on it at zoom 15, the zoom
 * SpeedTextListener uses for its camera.
 */
public final class MapReadyCallback2 implements OnMapReadyCallback {
    public final MapFragment fragment;
    public final Location location;

    public MapReadyCallback2(MapFragment mapFragment, Location location2) {
        this.fragment = mapFragment;
        this.location = location2;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        MapFragment mapFragment = this.fragment;
        Location location2 = this.location;
        // Assigned first because every later step re-reads googleMap, and SpeedTextListener
        // moves the camera only once this is set.
        mapFragment.googleMap = map;
        UiSettings uiSettings = map.getUiSettings();
        // The first settings object must be non-null or the callback throws. Later settings
        // objects are skipped when absent.
        Intrinsics.checkNotNull(uiSettings);
        uiSettings.setZoomControlsEnabled(true);
        GoogleMap map2 = mapFragment.googleMap;
        UiSettings uiSettings2 = map2 != null ? map2.getUiSettings() : null;
        Intrinsics.checkNotNull(uiSettings2);
        uiSettings2.setMapToolbarEnabled(false);
        GoogleMap map3 = mapFragment.googleMap;
        if (map3 != null) {
            map3.setTrafficEnabled(false);
        }
        GoogleMap map4 = mapFragment.googleMap;
        UiSettings uiSettings3 = map4 != null ? map4.getUiSettings() : null;
        if (uiSettings3 != null) {
            uiSettings3.setCompassEnabled(true);
        }
        GoogleMap map5 = mapFragment.googleMap;
        UiSettings uiSettings4 = map5 != null ? map5.getUiSettings() : null;
        if (uiSettings4 != null) {
            uiSettings4.setZoomGesturesEnabled(true);
        }
        // A null starting location leaves the camera where the map placed it.
        if (location2 != null) {
            LatLng latLng = new LatLng(location2.getLatitude(), location2.getLongitude());
            GoogleMap map6 = mapFragment.googleMap;
            if (map6 != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0f);
                Objects.requireNonNull(cameraUpdate, "null reference");
                map6.moveCamera(cameraUpdate);
            }
        }
        GoogleMap map7 = mapFragment.googleMap;
        if (map7 != null) {
            map7.setBuildingsEnabled(true);
        }
        GoogleMap map8 = mapFragment.googleMap;
        UiSettings uiSettings5 = map8 != null ? map8.getUiSettings() : null;
        if (uiSettings5 != null) {
            uiSettings5.setScrollGesturesEnabled(true);
        }
    }
}
