package app.ui.listeners;

import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class UnitsMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MainSpeedometerActivity activity;

    public UnitsMenuItemListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainSpeedometerActivity this$0 = this.activity;

        String title = item.getTitle().toString();
        // The hash check mirrors a switch on the title, and equals then rules out collisions. For
        // example, "MPH" hashes to 77·31² + 80·31 + 72 = 76549.
        int hashCode = title.hashCode();
        // Titles match case-sensitively. Any other title changes nothing but still returns true,
        // consuming the click.
        if (hashCode != 76549) {
            if (hashCode != 2309851) {
                if (hashCode == 2311816 && title.equals("KNOT")) {
                    // speedUnit takes lowercase keys ("knot", "km", "mph") before updateMode()
                    // runs, while the labels come from string resources.
                    this$0.speedUnit = "knot";
                    this$0.updateMode();
                    ((Button) this$0.getCachedView(R.id.popup_units)).setText(this$0.getResources().getString(R.string.knot_c));
                    ((TextView) this$0.getCachedView(R.id.digi_type_txt)).setText(this$0.getResources().getString(R.string.knot_c));
                }
            } else if (title.equals("KM/H")) {
                this$0.speedUnit = "km";
                this$0.updateMode();
                ((Button) this$0.getCachedView(R.id.popup_units)).setText(this$0.getResources().getString(R.string.km_h_c));
                ((TextView) this$0.getCachedView(R.id.digi_type_txt)).setText(this$0.getResources().getString(R.string.km_h_c));
            }
        } else if (title.equals("MPH")) {
            this$0.speedUnit = "mph";
            this$0.updateMode();
            ((Button) this$0.getCachedView(R.id.popup_units)).setText(this$0.getResources().getString(R.string.mph_c));
            ((TextView) this$0.getCachedView(R.id.digi_type_txt)).setText(this$0.getResources().getString(R.string.mph_c));
        }
        return true;
    }
}
