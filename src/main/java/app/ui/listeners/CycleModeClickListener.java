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
        MainSpeedometerActivity this$0 = this.activity;

        // Innermost call first: cycle_btn gets selected_bg, and car_btn and train_btn get
        // non_selected_bg. cycle_img gets white, car_img and train_img get icon_gray, and
        // cycle_txt gets -1, opaque white. The next statement gives car_txt icon_gray and passes
        // icon_gray to train_txt's text color.
        ConstraintLayout layout = (ConstraintLayout) this$0.getCachedView(R.id.cycle_btn);
        // Highlight the cycle button and dim the car and train buttons
        ((TextView) ViewHelper.tintImageAndFindView(this$0, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintImageAndFindView(this$0, R.color.icon_gray, (AppCompatImageView) ViewHelper.tintImageAndFindView(this$0, R.color.white, (AppCompatImageView) ViewHelper.tintLayoutAndFindView(this$0, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(this$0, R.drawable.non_selected_bg, (ConstraintLayout) ViewHelper.tintLayoutAndFindView(this$0, R.drawable.selected_bg, layout, R.id.car_btn), R.id.train_btn), R.id.cycle_img), R.id.car_img), R.id.train_img), R.id.cycle_txt)).setTextColor(Color.WHITE);
        ((TextView) ViewHelper.tintTextAndFindView(this$0, R.color.icon_gray, (TextView) this$0.getCachedView(R.id.car_txt), R.id.train_txt)).setTextColor(androidx.core.content.ContextCompat.getColor(this$0, R.color.icon_gray));
        // updateMode() runs after mode already holds "cycle".
        this$0.mode = "cycle";
        this$0.updateMode();
    }
}
