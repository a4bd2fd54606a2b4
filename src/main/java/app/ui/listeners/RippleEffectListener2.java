/*
 * Ripple callback on the main screen. When the ripple it is registered on reports, it starts the
 * second ripple view, speedo_view_effect2, using the pivot values the activity provides. The
 * ripple passed in is not used.
 */
package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.util.SpeedoRippleEffect;

public final class RippleEffectListener2 implements SpeedoRippleEffect.RippleCallback {
    public final MainActivity activity;

    public RippleEffectListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onRipple(SpeedoRippleEffect speedoRippleEffect) {
        MainActivity mainActivity = this.activity;
        // Chains the second ripple view off the first one
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect2)).startRipple(mainActivity.getSpeedoViewPivotX(), mainActivity.getSpeedoImagePivotOffset());
    }
}
