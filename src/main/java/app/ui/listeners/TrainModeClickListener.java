/*
 * Restyles the three mode buttons so the train one stands out, then stores "train" as the
 * activity's mode and has the activity refresh for it.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewHelper;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class TrainModeClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public TrainModeClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        // Read from the innermost call outward: cycle_btn and car_btn get non_selected_bg,
        // train_btn selected_bg, cycle_img and car_img icon_gray, train_img white, cycle_txt and
        // car_txt icon_gray, and the returned train_txt is set to white.
        ConstraintLayout layout = (ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.cycle_btn);
        // Highlight the train button and dim the cycle and car buttons
        ((TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.icon_gray, (TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.icon_gray, (TextView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.white, (AppCompatImageView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.non_selected_bg, layout, R.id.car_btn), R.id.train_btn), R.id.cycle_img), R.id.car_img), R.id.train_img), R.id.cycle_txt), R.id.car_txt), R.id.train_txt)).setTextColor(Color.WHITE);
        // Set before updateMode so the refresh uses "train".
        mainSpeedometerActivity.mode = "train";
        mainSpeedometerActivity.updateMode();
    }
}
