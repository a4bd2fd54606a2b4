package app.ui.listeners;

import android.content.DialogInterface;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SettingsActivity;

/**
 * Stateless, so one shared instance serves every dialog it is set on.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = SettingsActivity.DEFAULT_ZERO;
        dialogInterface.dismiss();
    }
}
