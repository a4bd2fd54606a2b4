/*
 * Starts the floating speed widget, first sending the user to the system overlay-permission screen
 * when the app cannot yet draw over other apps.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.ui.helpers.ViewHelper;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.FloatingWidgetService;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final SpeedometerActivity activity;

    public OverlayPermissionClickListener(SpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SpeedometerActivity speedometerActivity = this.activity;

        // Overlay permission exists only from API 23 (M), so below that the check is skipped and
        // the service starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(speedometerActivity)) {
            // Opens the system settings page for this app's package, using a "package:" URI built
            // from the package name. The result comes back to the activity under
            // overlayRequestCode.
            speedometerActivity.startActivityForResult(new Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse(ViewHelper.newBuilderWith("package:").append(speedometerActivity.getPackageName()).toString()
                    )
            ), speedometerActivity.overlayRequestCode);
            // Returns without starting the service; the widget is not started on this click.
            return;
        }
        speedometerActivity.startService(new Intent(speedometerActivity, FloatingWidgetService.class));
        // Reached when permission is already held or not needed, so the activity closes once the
        // service has been started.
        speedometerActivity.finish();
    }
}
