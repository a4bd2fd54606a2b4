/*
 * Same as EmailFeedbackListener, except that the text_share_feedback string is resolved from the
 * root view's context instead of the dialog's. It calls sendEmail with one fixed recipient, then
 * dismisses.
 */
package app.dialog;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class SendFeedbackListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;
    public final View rootView;

    public SendFeedbackListener(ExitRatingDialog exitRatingDialog, View view) {
        this.dialog = exitRatingDialog;
        this.rootView = view;
    }

    @Override
    final public void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        View rootView = this.rootView;
        exitRatingDialog.sendEmail(new String[]{"feedback@mail.example"}, rootView.getContext().getString(R.string.text_share_feedback));
        exitRatingDialog.dismiss();
    }
}
