/*
 * Main-screen click handler that asks for coarse and fine location together. The permission
 * library shows PermissionRationaleHandler's explanation when one is needed and reports the
 * outcome to LocationPermissionResultListener, which opens the speedometer or a settings prompt.
 */
package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LocationPermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The clicked view is only null-checked and is not used further.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        com.permissionx.guolindev.request.PermissionBuilder permissionBuilder = com.permissionx.guolindev.PermissionX.init(mainActivity).permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.onExplainRequestReason(PermissionRationaleHandler.instance);
        permissionBuilder.request(new LocationPermissionResultListener(mainActivity));
    }
}
