/*
 * Positive-button handler for the speedometer's permission dialog, attached by
 * SettingsDialogShowListener. It opens this app's system details settings page and then closes the
 * dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final SpeedometerActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AppSettingsClickListener(SpeedometerActivity speedometerActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = speedometerActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SpeedometerActivity activity = this.activity;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from the activity's own package name picks which app's settings
        // page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // 444 is the request code the activity gets back in onActivityResult when the user returns
        // from settings.
        activity.startActivityForResult(intent, 444);
        // The dialog is dismissed after the launch, so it is already closed when the user comes
        // back.
        dialog.dismiss();
    }
}
