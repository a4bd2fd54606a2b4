/*
 * Finishes the host fragment's activity when the dialog this listener is attached to is dismissed,
 * for any cause of dismissal.
 */
package app.pedometer.controls;

import android.content.DialogInterface;

public class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final PedometerFragment host;

    public FinishOnDismissListener(PedometerFragment fragment) {
        this.host = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // requireActivity throws if the fragment is no longer attached.
        this.host.requireActivity().finish();
    }
}
