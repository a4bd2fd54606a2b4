// Stand-in for the Maps SDK (play-services-maps, not served): OnMapReadyCallback, told when the map
// of a SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
