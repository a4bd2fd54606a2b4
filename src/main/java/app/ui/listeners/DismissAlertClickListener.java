/*
 * View click handler that closes the framework AlertDialog it was built with, whichever view it is
 * attached to.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DismissAlertClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissAlertClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        alertDialog.dismiss();
    }
}
