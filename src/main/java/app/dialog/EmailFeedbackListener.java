/*
 * On click, asks the dialog to compose a feedback email to one fixed recipient, passing the
 * text_share_feedback string from the dialog's context, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class EmailFeedbackListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;

    public EmailFeedbackListener(ExitRatingDialog exitRatingDialog) {
        this.dialog = exitRatingDialog;
    }

    @Override
    final public void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        exitRatingDialog.sendEmail(new String[]{"feedback@mail.example"}, exitRatingDialog.getContext().getString(R.string.text_share_feedback));
        // Dismissal runs only after sendEmail returns, so sendEmail can still use the dialog and
        // its context.
        exitRatingDialog.dismiss();
    }
}
