/*
 * Applies a posted UnitLabel to DigitalFragment. It writes the label's type and unit back into the
 * fragment and shows unit_text in both the type and units labels. It then tints the cycle, car and
 * train icons so only the selected one uses colorPrimary and the rest use black_dark.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.model.UnitLabel;
import app.ui.helpers.ViewHelper;

public final class TransportModeObserver2 implements androidx.lifecycle.Observer {
    public final DigitalFragment fragment;
    public final View rootView;

    public TransportModeObserver2(DigitalFragment digitalFragment, View view) {
        this.fragment = digitalFragment;
        this.rootView = view;
    }

    @Override
    public final void onChanged(Object obj) {
        DigitalFragment digitalFragment = this.fragment;
        View view = this.rootView;
        UnitLabel unitLabel = (UnitLabel) obj;
        // A null label throws here before any field or view changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unitLabel, "it");
        // Writing type and unit back keeps the fragment in step with the posted label; the mode
        // click listeners and unit menu build their next labels from these fields.
        digitalFragment.vehicleType = unitLabel.type;
        digitalFragment.unit = unitLabel.unit;
        ((TextView) digitalFragment.findViewCached(R.id.digi_type_txt)).setText(unitLabel.unit_text);
        ((TextView) digitalFragment.findViewCached(R.id.units_text)).setText(unitLabel.unit_text);
        String type = unitLabel.type;
        // highlights the icon of the selected vehicle type, the others stay dark
        switch (type.hashCode()) {
            case 98260:
                if (type.equals("car")) {
                    // Each ViewHelper.bindImageAndFindView call gets one icon with its colour plus
                    // the id of the next icon, and its result is used as that next icon. This
                    // chains cycle, car, then train, and the train icon is tinted directly with
                    // tintIcon.
                    ImageView cycleView = view.findViewById(R.id.cycle_view);
                    ImageView carView = (ImageView) ViewHelper.bindImageAndFindView(cycleView, "view.cycle_view",
                            digitalFragment, cycleView, R.color.black_dark, view, R.id.car_view);
                    ImageView trainView = (ImageView) ViewHelper.bindImageAndFindView(carView, "view.car_view",
                            digitalFragment, carView, R.color.colorPrimary, view, R.id.train_view);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trainView, "view.train_view");
                    digitalFragment.tintIcon(trainView, R.color.black_dark);
                    return;
                }
                // A string with the same hash but different text also ends here without tinting.
                return;
            case 95131878:
                if (type.equals("cycle")) {
                    ImageView cycleView = view.findViewById(R.id.cycle_view);
                    ImageView carView = (ImageView) ViewHelper.bindImageAndFindView(cycleView, "view.cycle_view",
                            digitalFragment, cycleView, R.color.colorPrimary, view, R.id.car_view);
                    ImageView trainView = (ImageView) ViewHelper.bindImageAndFindView(carView, "view.car_view",
                            digitalFragment, carView, R.color.black_dark, view, R.id.train_view);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trainView, "view.train_view");
                    digitalFragment.tintIcon(trainView, R.color.black_dark);
                    return;
                }
                return;
            case 110621192:
                if (type.equals("train")) {
                    ImageView cycleView = view.findViewById(R.id.cycle_view);
                    ImageView carView = (ImageView) ViewHelper.bindImageAndFindView(cycleView, "view.cycle_view",
                            digitalFragment, cycleView, R.color.black_dark, view, R.id.car_view);
                    ImageView trainView = (ImageView) ViewHelper.bindImageAndFindView(carView, "view.car_view",
                            digitalFragment, carView, R.color.black_dark, view, R.id.train_view);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trainView, "view.train_view");
                    // For "train", only the train icon, tinted directly, gets colorPrimary.
                    digitalFragment.tintIcon(trainView, R.color.colorPrimary);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
