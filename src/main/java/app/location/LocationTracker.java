package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

/**
 * A utility class to manage location tracking using the Fused Location Provider.
 * It requests location updates when GPS is enabled, otherwise checks the location settings,
 * and stops the updates when not needed.
 */
public class LocationTracker {

    public LocationSettingsRequest.Builder requestBuilder;
    public LocationListener listener;
    public LocationCallback locationCallback;
    public Context context;
    public FusedLocationProviderClient fusedClient;
    public LocationRequest highAccuracyRequest;
    public LocationRequest lowPowerRequest;

    /**
     * Constructor for LocationTracker.
     *
     * @param context The context used for accessing system services and managing location updates.
     */
    public LocationTracker(Context context) {
        this.context = context;
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Starts tracking the user's location.
     * If GPS is enabled, location updates are requested; otherwise the location settings
     * are checked so that the user can be asked to change them.
     *
     * @param listener The listener to receive location change events.
     * @return always true.
     */
    public boolean startTracking(LocationListener listener) {
        // The listener is stored in both branches, but updates are requested only when GPS is
        // enabled.
        this.listener = listener;

        // Get the location manager to check if GPS is available
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location manager is treated the same as GPS being off.
        boolean isGpsAvailable = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGpsAvailable) {
            // Create the location request used for updates
            highAccuracyRequest = new LocationRequest();
            highAccuracyRequest.setPriority(100); // Set the request priority
            highAccuracyRequest.setInterval(1000L); // Set the interval between location updates
            highAccuracyRequest.setFastestInterval(500L); // Set the fastest interval

            // A callback from an earlier start is removed, so only the newest one stays registered.
            stopTracking();
            // Set the location callback and request location updates
            LocationUpdateCallback callback = new LocationUpdateCallback(this);
            this.locationCallback = callback;

            // Callbacks are delivered on the main looper, so listener code runs on the main
            // thread.
            Looper mainLooper = Looper.getMainLooper();

            // Request location updates with the specified request and callback
            this.fusedClient.requestLocationUpdates(this.highAccuracyRequest, callback, mainLooper);

        } else {
            // GPS is off: build a location settings request so the user can be asked to change the settings
            lowPowerRequest = new LocationRequest();
            lowPowerRequest.setPriority(100); // Set the request priority
            lowPowerRequest.setInterval(10000L); // Set the interval between location updates
            lowPowerRequest.setFastestInterval(5000L); // Set the fastest interval

            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
            if (this.lowPowerRequest != null) {
                settingsBuilder.addLocationRequest(this.lowPowerRequest);
            }
            this.requestBuilder = settingsBuilder;

            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this.context)
                    .checkLocationSettings(this.requestBuilder.build());

            // Register the success listener, bound to the activity's lifecycle
            Activity activity = (Activity) this.context;
            task.addOnSuccessListener(activity, ResolutionSuccessListener.INSTANCE);

            // Register the failure listener, bound to the activity's lifecycle
            Activity activity2 = (Activity) this.context;
            task.addOnFailureListener(activity2, new ResolutionFailureListener(this));
        }
        // Returns true whether updates were requested or only the settings check was started.
        return true;
    }

    /**
     * Stops tracking the user's location.
     * Removes location updates and stops receiving further updates.
     */
    public void stopTracking() {
        FusedLocationProviderClient client = this.fusedClient;
        // This guard covers the case where tracking never began with GPS on.
        if (client == null || this.locationCallback == null) {
            return; // Return if the client or callback is null
        }

        LocationCallback listener = this.locationCallback;

        client.removeLocationUpdates(listener);
    }

    /**
     * Interface for receiving location updates.
     */
    public interface LocationListener {
        /**
         * Method to be called when the location changes.
         *
         * @param location The new location.
         */
        void onLocationChanged(Location location);
    }
}
