package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import java.util.Objects;

/**
 * The ResolutionFailureListener class handles failures of the location settings check.
 * When the failure can be resolved, it starts the resolution flow so the user can
 * change the location settings.
 *
 * This class takes a LocationTracker object in its constructor, whose context is the
 * activity used to start the resolution flow.
 */
public final class ResolutionFailureListener implements f.f.b.b.m.d_2 {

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
    public final void c(Exception exception) {
        LocationTracker tracker = this.tracker;
        // Check if the exception is an instance of f.f.b.b.d.l.g_2, indicating it can be resolved.
        if (exception instanceof f.f.b.b.d.l.g_2) {
            // Only failures of type f.f.b.b.d.l.g_2 lead to a resolution attempt. Any other
            // exception returns without effect.
            try {
                f.f.b.b.d.l.b apiException = (f.f.b.b.d.l.g_2) exception;
                // tracker.context must be an Activity. Any other context makes this cast throw,
                // and that exception is not caught.
                Activity activity = (Activity) tracker.context;
                PendingIntent resolution = apiException.m.p;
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
