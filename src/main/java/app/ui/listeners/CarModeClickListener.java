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
        MainSpeedometerActivity this$0 = this.activity;

        // Innermost call first: car_btn gets selected_bg, and cycle_btn and train_btn get
        // non_selected_bg. cycle_txt gets icon_gray and car_txt gets -1, opaque white. The next
        // statement gives train_txt and cycle_img icon_gray, car_img white, and passes icon_gray
        // to train_img's color filter.
        ConstraintLayout layout = (ConstraintLayout) this$0.getCachedView(R.id.cycle_btn);
        // Highlight the car button and dim the cycle and train buttons
        ((TextView) ViewHelper.tintTextAndFindView(this$0, R.color.icon_gray, (TextView) ViewHelper.tintLayoutAndFindView(this$0, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(this$0, R.drawable.selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(this$0, R.drawable.non_selected_bg, layout, R.id.car_btn), R.id.train_btn), R.id.cycle_txt), R.id.car_txt)).setTextColor(Color.WHITE);
        ((AppCompatImageView) ViewHelper.tintImageAndFindView(this$0, R.color.white, (AppCompatImageView) ViewHelper.tintImageAndFindView(this$0, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintTextAndFindView(this$0, R.color.icon_gray, (TextView) this$0.getCachedView(R.id.train_txt), R.id.cycle_img), R.id.car_img), R.id.train_img)).setColorFilter(androidx.core.content.ContextCompat.getColor(this$0, R.color.icon_gray));
        // updateMode() runs after mode already holds "car".
        this$0.mode = "car";
        this$0.updateMode();
    }
}
