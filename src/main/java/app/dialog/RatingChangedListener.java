/*
 * Forwards every rating-bar change to the dialog's bindRatingAction, along with the current
 * rateMode and the root view. The fromUser flag is ignored, so changes made from code are
 * forwarded too.
 */
package app.dialog;

import android.view.View;
import android.widget.RatingBar;

public final class RatingChangedListener implements RatingBar.OnRatingBarChangeListener {
    public final ExitRatingDialog dialog;
    public final View rootView;

    public RatingChangedListener(ExitRatingDialog exitRatingDialog, View view) {
        this.dialog = exitRatingDialog;
        this.rootView = view;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        View view = this.rootView;
        boolean rateMode = exitRatingDialog.rateMode;
        exitRatingDialog.bindRatingAction(rating, rateMode, view);
    }
}
