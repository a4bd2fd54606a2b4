package app.pedometer.controls;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the map is ready. It publishes the map through locationClient and applies the UI
 * settings. If a starting fix was given, it also centres on it at zoom 15, the zoom
 * SpeedTextListener uses for its camera.
 */
public final class MapReadyCallback2 implements f.f.b.b.i.d_2 {
    public final MapFragment fragment;
    public final Location location;

    public MapReadyCallback2(MapFragment mapFragment, Location location2) {
        this.fragment = mapFragment;
        this.location = location2;
    }

    @Override // f.f.b.b.i.d_2
    public final void a(f.f.b.b.i.b map) {
        MapFragment mapFragment = this.fragment;
        Location location2 = this.location;
        int i = MapFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        // Assigned first because every later step re-reads locationClient, and SpeedTextListener
        // moves the camera only once this is set.
        mapFragment.locationClient = map;
        f.f.b.b.i.f_2 uiSettings = map.b();
        // The first settings object must be non-null or the callback throws. Later settings
        // objects are skipped when absent.
        Intrinsics.checkNotNull(uiSettings);
        // Each remote call rethrows a RemoteException wrapped. A failure in one setting therefore
        // ends the callback, and the settings after it are not applied.
        try {
            uiSettings.a.R0(true);
            f.f.b.b.i.b map2 = mapFragment.locationClient;
            f.f.b.b.i.f_2 uiSettings2 = map2 != null ? map2.b() : null;
            Intrinsics.checkNotNull(uiSettings2);
            try {
                uiSettings2.a.N1(false);
                f.f.b.b.i.b map3 = mapFragment.locationClient;
                if (map3 != null) {
                    try {
                        map3.a.P(false);
                    } catch (RemoteException e2) {
                        throw new f.f.b.b.i.h.a(e2);
                    }
                }
                f.f.b.b.i.b map4 = mapFragment.locationClient;
                f.f.b.b.i.f_2 uiSettings3 = map4 != null ? map4.b() : null;
                if (uiSettings3 != null) {
                    try {
                        uiSettings3.a.g1(true);
                    } catch (RemoteException e3) {
                        throw new f.f.b.b.i.h.a(e3);
                    }
                }
                f.f.b.b.i.b map5 = mapFragment.locationClient;
                f.f.b.b.i.f_2 uiSettings4 = map5 != null ? map5.b() : null;
                if (uiSettings4 != null) {
                    try {
                        uiSettings4.a.P0(true);
                    } catch (RemoteException e4) {
                        throw new f.f.b.b.i.h.a(e4);
                    }
                }
                // A null starting location leaves the camera where the map placed it.
                if (location2 != null) {
                    LatLng latLng = new LatLng(location2.getLatitude(), location2.getLongitude());
                    f.f.b.b.i.b map6 = mapFragment.locationClient;
                    if (map6 != null) {
                        f.f.b.b.e.b cameraUpdate;
                        try {
                            cameraUpdate = f.f.b.b.c.a.P0().Y0(latLng, 15.0f);
                            Objects.requireNonNull(cameraUpdate, "null reference");
                        } catch (RemoteException e6) {
                            throw new f.f.b.b.i.h.a(e6);
                        }
                        try {
                            map6.a.a0(cameraUpdate);
                        } catch (RemoteException e5) {
                            throw new f.f.b.b.i.h.a(e5);
                        }
                    }
                }
                f.f.b.b.i.b map7 = mapFragment.locationClient;
                if (map7 != null) {
                    try {
                        map7.a.O0(true);
                    } catch (RemoteException e8) {
                        throw new f.f.b.b.i.h.a(e8);
                    }
                }
                f.f.b.b.i.b map8 = mapFragment.locationClient;
                f.f.b.b.i.f_2 uiSettings5 = map8 != null ? map8.b() : null;
                if (uiSettings5 != null) {
                    try {
                        uiSettings5.a.N0(true);
                    } catch (RemoteException e9) {
                        throw new f.f.b.b.i.h.a(e9);
                    }
                }
            } catch (RemoteException e10) {
                throw new f.f.b.b.i.h.a(e10);
            }
        } catch (RemoteException e11) {
            throw new f.f.b.b.i.h.a(e11);
        }
    }
}
