/*
 * Ripple-effect callback that restarts the ripple on the speedo_view_effect view, using
 * MainActivity's speedometer pivot X and image pivot offset as the start point. The effect
 * instance passed in is ignored; the view is looked up again through getCachedView.
 */
package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.util.SpeedoRippleEffect;

public final class RippleEffectListener implements SpeedoRippleEffect.OnRippleEffectListener {
    public final MainActivity activity;

    public RippleEffectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    final public void onRippleEffect(SpeedoRippleEffect speedoRippleEffect) {
        MainActivity mainActivity = this.activity;
        ((SpeedoRippleEffect)mainActivity.getCachedView(R.id.speedo_view_effect)).startRipple(mainActivity.getSpeedoViewPivotX(), mainActivity.getSpeedoImagePivotOffset());
    }
}
