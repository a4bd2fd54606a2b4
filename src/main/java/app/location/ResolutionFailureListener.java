package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

/**
 * The ResolutionFailureListener class handles failures of the location settings check.
 * When the failure can be resolved, it starts the resolution flow so the user can
 * change the location settings.
 *
 * This class takes a LocationTracker object in its constructor, whose context is the
 * activity used to start the resolution flow.
 */
public final class ResolutionFailureListener implements OnFailureListener {

    public final LocationTracker tracker;

    /**
     * Constructor for the ResolutionFailureListener class.
     *
     * @param tracker The LocationTracker instance whose activity starts the resolution.
     */
    public ResolutionFailureListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * This method is called when a failure occurs while checking the location settings.
     * It checks if the failure is resolvable and, if so, attempts to start the resolution flow.
     *
     * @param exception The Exception object that represents the failure.
     */
    @Override
    public final void onFailure(Exception exception) {
        LocationTracker tracker = this.tracker;
        // Check if the exception is an instance of ResolvableApiException, indicating it can be resolved.
        if (exception instanceof ResolvableApiException) {
            // Only failures of type ResolvableApiException lead to a resolution attempt. Any other
            // exception returns without effect.
            try {
                ResolvableApiException apiException = (ResolvableApiException) exception;
                // tracker.context must be an Activity. Any other context makes this cast throw,
                // and that exception is not caught.
                Activity activity = (Activity) tracker.context;
                PendingIntent resolution = apiException.getResolution();
                // Start the resolution flow from the tracker's activity.
                if (resolution != null) {
                    Objects.requireNonNull(resolution, "null reference");
                    // Request code 101 is what the activity's onActivityResult receives when the
                    // settings flow ends. The flag arguments are all zero.
                    activity.startIntentSenderForResult(resolution.getIntentSender(), 101, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException ex) {
                // The resolution could not be started; the failure is ignored.
            }
        }
    }
}
