/*
 * Click handler that only dismisses the ExitRatingDialog given at construction, whatever view was
 * clicked; it holds no other state.
 */
package app.dialog;

import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;

    public CloseDialogListener(ExitRatingDialog exitRatingDialog) {
        this.dialog = exitRatingDialog;
    }

    @Override
    final public void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        exitRatingDialog.dismiss();
    }
}
