package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

/**
 * Speedometer-screen counterpart of PositiveButtonShowListener. It wires the positive button to
 * AppSettingsClickListener once the dialog shows.
 */
public final class SettingsDialogShowListener implements DialogInterface.OnShowListener {
    public final e.b.c.h_2 dialog;
    public final SpeedometerActivity activity;

    public SettingsDialogShowListener(e.b.c.h_2 dialog, SpeedometerActivity speedometerActivity) {
        this.dialog = dialog;
        this.activity = speedometerActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        e.b.c.h_2 dialog = this.dialog;
        SpeedometerActivity speedometerActivity = this.activity;
        int i = SpeedometerActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(dialog, "$dialog");
        l.p.c.h_2.g(speedometerActivity, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. Replacing its listener means only
        // AppSettingsClickListener decides when the dialog closes.
        Button button = dialog.h(-1);
        l.p.c.h_2.f(button, "dialog as AlertDialog).g…rtDialog.BUTTON_POSITIVE)");
        button.setOnClickListener(new AppSettingsClickListener(speedometerActivity, dialog));
    }
}
