/*
 * Restyles the three mode buttons so the car one stands out, then stores "car" as the activity's
 * mode and has the activity refresh for it.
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

public final class CarModeClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public CarModeClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        // Each ViewHelper call applies a resource to the view passed in and returns the view under
        // the id it is given, so the chains read from the innermost call outward: cycle_btn gets
        // non_selected_bg, car_btn selected_bg, train_btn non_selected_bg, cycle_txt icon_gray,
        // and car_txt ends up white. In the second chain, train_txt and cycle_img get icon_gray,
        // car_img white, and train_img an icon_gray filter.
        ConstraintLayout layout = (ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.cycle_btn);
        // Highlight the car button and dim the cycle and train buttons
        ((TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.icon_gray, (TextView) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.non_selected_bg, layout, R.id.car_btn), R.id.train_btn), R.id.cycle_txt), R.id.car_txt)).setTextColor(Color.WHITE);
        ((AppCompatImageView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.white, (AppCompatImageView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.icon_gray, (TextView) mainSpeedometerActivity.getCachedView(R.id.train_txt), R.id.cycle_img), R.id.car_img), R.id.train_img)).setColorFilter(androidx.core.content.ContextCompat.getColor(mainSpeedometerActivity, R.color.icon_gray));
        // The mode is set before updateMode runs, so that call sees "car" rather than the previous
        // mode.
        mainSpeedometerActivity.mode = "car";
        mainSpeedometerActivity.updateMode();
    }
}
