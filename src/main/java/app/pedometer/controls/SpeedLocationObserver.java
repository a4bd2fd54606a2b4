/*
 * Drives the analog gauge from location updates. Each fix is logged, and the fragment's unit and
 * vehicleType are copied into NumberRounding's statics. The speed in metres per second is then
 * converted to the fragment's unit, cut to two decimals and animated on the pointerSpeedometer. A
 * unit other than km, mph or knot leaves the gauge untouched for that fix.
 */
package app.pedometer.controls;

import android.location.Location;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.location.NumberRounding;
import app.util.MathUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedLocationObserver implements Observer {
    public final AnalogFragment fragment;

    public SpeedLocationObserver(AnalogFragment analogFragment) {
        this.fragment = analogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AnalogFragment analogFragment = this.fragment;
        Location location = (Location) obj;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getSpeed: ");
        // The observed value must be a non-null Location; a null throws here before the statics
        // are written.
        Intrinsics.checkNotNullExpressionValue(location, "it");
        stringBuilder.append(location.getSpeed());
        Log.d("TAG", stringBuilder.toString());
        // NumberRounding's static unit and vehicleType are overwritten on every fix with the
        // fragment's current values.
        String str = analogFragment.unit;
        // Kotlin's checkNotNullParameter throws if unit or vehicleType is null, so NumberRounding
        // is never given null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        NumberRounding.unit = str;
        str = analogFragment.vehicleType;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        NumberRounding.vehicleType = str;
        str = analogFragment.unit;
        // Each hash comparison is paired with equals to pick the "km", "mph" or "knot" branch. The
        // equals check rules out a different string that has the same hash.
        int hashCode = str.hashCode();
        // stays 0 when rounding fails
        double d = 0.0d;
        double speed;
        if (hashCode != 3426) {
            if (hashCode != 108325) {
                if (hashCode == 3296904 && str.equals("knot")) {
                    // The gauge is looked up in mView on every fix, so mView must already hold the
                    // layout.
                    PointerSpeedometer pointerSpeedometer = analogFragment.mView.findViewById(R.id.pointerSpeedometer);
                    Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mView.pointerSpeedometer");
                    // Knots are metres per second times 1.94384. For example, 10 m/s is 19.4384
                    // knots, or 1943.84 after scaling, and dividing the integer from
                    // MathUtil.round by 100 leaves two decimals.
                    speed = location.getSpeed() * 1.94384 * 100.0;

                    try {
                        d = MathUtil.round(speed) / 100.0;
                    } catch (Exception unused) {
                    }

                    app.format.GaugeUtils.animateSpeed(pointerSpeedometer, (float) d, 0L, 2, null);
                }
            } else if (str.equals("mph")) {
                PointerSpeedometer pointerSpeedometer2 = analogFragment.mView.findViewById(R.id.pointerSpeedometer);
                Intrinsics.checkNotNullExpressionValue(pointerSpeedometer2, "mView.pointerSpeedometer");
                // Miles per hour are metres per second times 2.2369, so 5 m/s is 11.1845 mph
                // before the two-decimal cut.
                speed = location.getSpeed() * 2.2369 * 100.0;

                try {
                    d = MathUtil.round(speed) / 100.0;
                } catch (Exception unused) {
                }

                app.format.GaugeUtils.animateSpeed(pointerSpeedometer2, (float) d, 0L, 2, null);
            }
        } else if (str.equals("km")) {
            PointerSpeedometer pointerSpeedometer3 = analogFragment.mView.findViewById(R.id.pointerSpeedometer);
            Intrinsics.checkNotNullExpressionValue(pointerSpeedometer3, "mView.pointerSpeedometer");
            // Multiplying by 3600 and dividing by 1000 gives km/h. For example, 10 m/s is 36 km/h,
            // 3600 after scaling, and 36.0 after dividing back by 100.
            speed = location.getSpeed() * 3600 / 1000 * 100.0;
            try {
                d = MathUtil.round(speed) / 100.0;
            } catch (Exception unused) {
            }
            app.format.GaugeUtils.animateSpeed(pointerSpeedometer3, (float) d, 0L, 2, null);
        }
    }
}
