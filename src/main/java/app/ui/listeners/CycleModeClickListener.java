/*
 * Restyles the three mode buttons so the cycle one stands out, then stores "cycle" as the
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

public final class CycleModeClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public CycleModeClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        // The chains read from the innermost call outward, and each call hands back the view under
        // the id it is given. cycle_btn gets selected_bg, car_btn and train_btn non_selected_bg,
        // cycle_img white, car_img and train_img icon_gray, and cycle_txt ends up white. The
        // second chain gives car_txt icon_gray, then sets train_txt to the icon_gray color as
        // well.
        ConstraintLayout layout = (ConstraintLayout) mainSpeedometerActivity.getCachedView(R.id.cycle_btn);
        // Highlight the cycle button and dim the car and train buttons
        ((TextView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintImageAndFindView(mainSpeedometerActivity, R.color.white, (AppCompatImageView) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(mainSpeedometerActivity, R.drawable.selected_bg, layout, R.id.car_btn), R.id.train_btn), R.id.cycle_img), R.id.car_img), R.id.train_img), R.id.cycle_txt)).setTextColor(Color.WHITE);
        ((TextView) ViewHelper.tintTextAndFindView(mainSpeedometerActivity, R.color.icon_gray, (TextView) mainSpeedometerActivity.getCachedView(R.id.car_txt), R.id.train_txt)).setTextColor(androidx.core.content.ContextCompat.getColor(mainSpeedometerActivity, R.color.icon_gray));
        // Assigned before updateMode so the refresh uses "cycle" and not the mode left by an
        // earlier click.
        mainSpeedometerActivity.mode = "cycle";
        mainSpeedometerActivity.updateMode();
    }
}
