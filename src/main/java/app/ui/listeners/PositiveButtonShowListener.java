/*
 * Show callback for the main screen's permission-denied dialog. Once the dialog is on screen, it
 * replaces the positive button's click handler with an OpenAppSettingsListener built from the
 * activity and the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class PositiveButtonShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MainActivity activity;

    public PositiveButtonShowListener(androidx.appcompat.app.AlertDialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        MainActivity mainActivity = this.activity;
        // The button is fetched only after the dialog is showing. Replacing its click handler also
        // means a tap no longer closes the dialog by itself.
        Button button = alertDialog.getButton(-1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "dialog as androidx.appco…rtDialog.BUTTON_POSITIVE)");
        button.setOnClickListener(new OpenAppSettingsListener(mainActivity, alertDialog));
    }
}
