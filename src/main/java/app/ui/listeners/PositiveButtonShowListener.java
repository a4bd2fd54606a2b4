package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

/**
 * Attaches a custom click handler to the positive button of a location-permission dialog once that
 * dialog is shown.
 */
public final class PositiveButtonShowListener implements DialogInterface.OnShowListener {
    public final e.b.c.h_2 dialog;
    public final MainActivity activity;

    public PositiveButtonShowListener(e.b.c.h_2 dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        e.b.c.h_2 alertDialog = this.dialog;
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(alertDialog, "$dialog");
        l.p.c.h_2.g(mainActivity, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. The listener set below replaces the dialog's
        // default handler for that button, so a tap no longer dismisses it by itself.
        Button button = alertDialog.h(-1);
        l.p.c.h_2.f(button, "dialog as androidx.appco…rtDialog.BUTTON_POSITIVE)");
        button.setOnClickListener(new OpenAppSettingsListener(mainActivity, alertDialog));
    }
}
