package app.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

/**
 * This class extends {@link LocationCallback} to provide custom handling
 * of location updates from the fused location provider. It processes
 * the latest location result and updates the appropriate listeners.
 */
public class LocationUpdateCallback extends LocationCallback {

    // Reference to the LocationTracker instance
    public final LocationTracker tracker;

    /**
     * Constructor for LocationUpdateCallback.
     *
     * @param tracker The LocationTracker instance used for tracking location.
     */
    public LocationUpdateCallback(LocationTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Handles location updates from the fused location provider.
     * Processes the latest location result and updates the listener.
     *
     * @param locationResult The result containing location updates.
     */
    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result is ignored without notifying anyone.
        if (locationResult == null) {
            return; // No location data available
        }

        // Get the list of locations from the LocationResult
        List<Location> locations = locationResult.getLocations();

        // Only the last location in a batch is delivered; earlier entries are dropped.
        if (locations.size() > 0) {
            // Get the most recent location from the list
            Location latestLocation = locations.get(locations.size() - 1);

            // The listener is read from the tracker on every update. Replacing tracker.listener
            // redirects later updates, and while it is null, updates are discarded.
            if (latestLocation == null || tracker.listener == null) {
                return; // No valid location or listener
            }

            // Log the speed of the latest location
            Log.d("TAG", "onLocationResult: " + latestLocation.getSpeed());

            // Notify the listener of the new location
            tracker.listener.onLocationChanged(latestLocation);
        }
    }
}
