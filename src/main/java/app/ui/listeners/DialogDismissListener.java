/*
 * Shared dismiss callback that holds no state and calls dismiss again on the dialog that reported
 * its dismissal.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * A single instance can serve every dialog because the class keeps no fields.
     */
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
