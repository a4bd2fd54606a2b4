/*
 * Show callback for the speedometer's permission-denied dialog. After the dialog appears, it
 * points the positive button at AppSettingsClickListener, which opens the app settings page and
 * then dismisses this same dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class SettingsDialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final SpeedometerActivity activity;

    public SettingsDialogShowListener(androidx.appcompat.app.AlertDialog dialog, SpeedometerActivity speedometerActivity) {
        this.dialog = dialog;
        this.activity = speedometerActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        SpeedometerActivity speedometerActivity = this.activity;
        // The button is looked up only once the dialog is showing. Replacing its click handler
        // means a tap no longer dismisses the dialog on its own, which is why
        // AppSettingsClickListener dismisses it itself.
        Button button = dialog.getButton(-1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "dialog as AlertDialog).g…rtDialog.BUTTON_POSITIVE)");
        button.setOnClickListener(new AppSettingsClickListener(speedometerActivity, dialog));
    }
}
