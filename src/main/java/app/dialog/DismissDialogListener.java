/*
 * Click handler that dismisses its ExitRatingDialog on any click; its onClick body matches
 * CloseDialogListener line for line.
 */
package app.dialog;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;

    public DismissDialogListener(ExitRatingDialog exitRatingDialog) {
        this.dialog = exitRatingDialog;
    }

    @Override
    final public void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        exitRatingDialog.dismiss();
    }
}
