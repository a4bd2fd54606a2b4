/*
 * Sets up two ripple views on the main screen and starts both animations at the same point, taken
 * from the activity's pivot getters. Each ripple gets its own completion listener, and the second
 * also opens the location-permission flow when tapped.
 */
package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.util.SpeedoRippleEffect;

public final class RippleViewSetup implements Runnable {
    public final MainActivity activity;

    public RippleViewSetup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;

        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect)).setOnRippleCompleteListener(new RippleEffectListener(mainActivity));
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect)).setRippleColor(R.color.white);
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect)).setZoomScale(2.0F);
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect)).animateRipple(mainActivity.getSpeedoViewPivotX(), mainActivity.getSpeedoImagePivotOffset());
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect2)).setOnRippleCompleteListener(new RippleEffectListener2(mainActivity));
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect2)).setRippleColor(R.color.white_tab);
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect2)).animateRipple(mainActivity.getSpeedoViewPivotX(), mainActivity.getSpeedoImagePivotOffset());
        ((SpeedoRippleEffect) mainActivity.getCachedView(R.id.speedo_view_effect2)).setOnClickListener(new LocationPermissionClickListener(mainActivity));
    }
}
