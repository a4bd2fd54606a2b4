package app.location;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.util.SpeedoRippleEffect;

/**
 * `RippleGestureListener` is responsible for detecting gestures on `SpeedoRippleEffect`,
 * such as long presses, and triggering the appropriate ripple effect and actions.
 *
 * @param ripple The `SpeedoRippleEffect` associated with this gesture listener.
 */
public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SpeedoRippleEffect ripple;

    /**
     * Handles a single tap up event.
     * @param e The motion event for the tap up action.
     * @return Always returns true, indicating that the tap up event is handled.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector report the tap-up as consumed.
        return true;
    }

    /**
     * Handles a single tap confirmed event.
     * @param e The motion event for the tap confirmed action.
     * @return Always returns true, indicating that the tap confirmed event is handled.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    /**
     * Handles a long press gesture on the ripple effect.
     * Starts the ripple effect and notifies the parent AdapterView of the long click.
     *
     * @param e The motion event for the long press gesture.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        // Start the ripple effect at the position of the long press
        SpeedoRippleEffect ripple = this.ripple;
        // getX and getY are relative to the ripple view, so the ripple starts where the finger
        // rests.
        ripple.startRipple(e.getX(), e.getY());

        // Get the parent view and notify the AdapterView of the long click
        RelativeLayout rippleView = this.ripple;
        // Forwarding happens only when the ripple's direct parent is an AdapterView. A ripple
        // nested deeper inside an item does not forward.
        if (rippleView.getParent() instanceof AdapterView) {
            AdapterView adapterView = (AdapterView) rippleView.getParent();
            // If the view is not found, position is -1 and the id comes back as INVALID_ROW_ID.
            // The listener is still called with those values.
            int position = adapterView.getPositionForView(rippleView);
            long id = adapterView.getItemIdAtPosition(position);
            if (adapterView.getOnItemLongClickListener() != null) {
                // The boolean returned by the item long-click listener is ignored.
                adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, rippleView, position, id);
            }
        }
    }

    /**
     * Constructs a `RippleGestureListener` with the given `SpeedoRippleEffect`.
     *
     * @param ripple The `SpeedoRippleEffect` associated with this gesture listener.
     */
    public RippleGestureListener(SpeedoRippleEffect ripple) {
        this.ripple = ripple;
    }
}
