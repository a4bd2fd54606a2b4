/*
 * Observes Location updates and shows the speed in the fragment's chosen unit. Each update first
 * copies the fragment's unit and vehicle type into NumberRounding's static fields. It then maps
 * the unit string to a branch and converts getSpeed, in metres per second, to km/h, mph or knots.
 * The result is shown to one decimal place in digi_speed_txt.
 */
package app.pedometer.controls;

import android.location.Location;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.location.NumberRounding;
import app.util.MathUtil;

public final class SpeedUnitObserver2 implements androidx.lifecycle.Observer {
    public final DigitalFragment fragment;

    public SpeedUnitObserver2(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        char unitIndex;
        double speed;
        DigitalFragment digitalFragment = this.fragment;
        Location location = (Location) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(location, "it");
        String unit = digitalFragment.unit;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<set-?>");
        // NumberRounding.unit and vehicleType are shared static state, refreshed on every location
        // so readers of them see the selection as of the latest update.
        NumberRounding.unit = unit;
        String vehicleType = digitalFragment.vehicleType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        NumberRounding.vehicleType = vehicleType;
        String unitName = digitalFragment.unit;
        // Switch on hashCode with an equals check: "km" gives 0, "mph" 1 and "knot" 2. Any other
        // unit, or a hash collision with another string, gives 65535 and no view is updated.
        switch (unitName.hashCode()) {
            case 3426:
                if (unitName.equals("km")) {
                    unitIndex = 0;
                    break;
                }
                unitIndex = 65535;
                break;
            case 108325:
                if (unitName.equals("mph")) {
                    unitIndex = 1;
                    break;
                }
                unitIndex = 65535;
                break;
            case 3296904:
                if (unitName.equals("knot")) {
                    unitIndex = 2;
                    break;
                }
                unitIndex = 65535;
                break;
            default:
                unitIndex = 65535;
                break;
        }
        // converts m/s to the chosen unit with one decimal place
        if (unitIndex == 0) {
            TextView textView = (TextView) digitalFragment.findViewCached(R.id.digi_speed_txt);
            // Example: 10 m/s × 3600 / 1000 = 36 km/h, scaled by 10 to 360; rounding then dividing
            // by 10 shows 36.0.
            double scaled = location.getSpeed() * 3600 / 1000 * 10.0d;
            try {
                speed = MathUtil.round(scaled) / 10.0d;
            } catch (Exception e) {
                // If rounding throws, the view shows 0.0 instead of keeping the previous speed.
                speed = 0.0d;
            }
            textView.setText(String.valueOf(speed));
        } else if (unitIndex == 1) {
            TextView textView2 = (TextView) digitalFragment.findViewCached(R.id.digi_speed_txt);
            // 2.2369 is the mph per m/s factor: 10 m/s scales to 223.69, which rounding and
            // dividing by 10 brings to one decimal.
            double scaled2 = location.getSpeed() * 2.2369d * 10.0d;
            try {
                speed = MathUtil.round(scaled2) / 10.0d;
            } catch (Exception e) {
                speed = 0.0d;
            }
            textView2.setText(String.valueOf(speed));
        } else if (unitIndex == 2) {
            TextView textView3 = (TextView) digitalFragment.findViewCached(R.id.digi_speed_txt);
            // 1.94384 knots per m/s: 5 m/s becomes 97.192 before rounding and the divide by 10.
            double scaled3 = location.getSpeed() * 1.94384d * 10.0d;
            try {
                speed = MathUtil.round(scaled3) / 10.0d;
            } catch (Exception e) {
                speed = 0.0d;
            }
            textView3.setText(String.valueOf(speed));
        }
    }
}
