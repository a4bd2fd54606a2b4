package app.location;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * `ResolutionSuccessListener` receives the successful result of the location settings check.
 *
 * A single shared instance is available via `INSTANCE`.
 */
public final class ResolutionSuccessListener implements OnSuccessListener<Object> {

    // The shared instance of the `ResolutionSuccessListener` class.
    public static final ResolutionSuccessListener INSTANCE = new ResolutionSuccessListener();

    /**
     * Called when the location settings check succeeds.
     *
     * @param result The location settings response.
     */
    @Override
    public final void onSuccess(Object result) {
        // The response is not processed further.
        LocationSettingsResponse response = (LocationSettingsResponse) result;
    }
}
