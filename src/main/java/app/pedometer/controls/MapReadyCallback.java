package app.pedometer.controls;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Given a location, requests the SupportMapFragment's map and hands it to MapReadyCallback2 along
 * with that location. Nothing happens while mapFragment is null.
 */
public final class MapReadyCallback implements f.f.b.b.m.e_2 {
    public final MapFragment fragment;

    public MapReadyCallback(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void d(Object obj) {
        MapFragment mapFragment = this.fragment;
        Location location = (Location) obj;
        int i = MapFragment.DEFAULT_INDEX;
        l.p.c.h_2.g(mapFragment, "this$0");
        SupportMapFragment supportMapFragment = mapFragment.mapFragment;
        if (supportMapFragment != null) {
            MapReadyCallback2 callback = new MapReadyCallback2(mapFragment, location);
            f.f.b.b.c.a.g("getMapAsync must be called on the main thread.");
            // Whether the delegate exists yet decides between requesting the map now and queueing
            // the callback.
            SupportMapFragment.b delegateHolder = supportMapFragment.i0;
            f.f.b.b.e.c delegate = delegateHolder.a;
            if (delegate != null) {
                SupportMapFragment.a mapDelegate = (SupportMapFragment.a) delegate;
                try {
                    // lets the RemoteException catch compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    mapDelegate.b.j0(new f.f.b.b.i.j_2(callback));
                } catch (RemoteException e) {
                    // A RemoteException from the delegate is rethrown wrapped in f.f.b.b.i.h.a.
                    throw new f.f.b.b.i.h.a(e);
                }
            } else {
                // map not created yet, the callback runs once it is
                delegateHolder.h.add(callback);
            }
        }
    }
}
