/*
 * Reacts to each UnitLabel by storing its type and unit on AnalogFragment, reconfiguring the
 * pointerSpeedometer for that vehicle and unit pair, and retinting the vehicle icons.
 * SpeedLocationObserver reads the stored unit to convert later location fixes, so this observer
 * decides what units the gauge shows from then on. The car and train click listeners and the units
 * menu build UnitLabel values of this shape and post them through LiveDataStore. Vehicle choice
 * and unit choice both arrive through the same observer, so every change re-applies the full
 * configuration.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.model.UnitLabel;
import app.ui.helpers.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a vehicle and unit choice. It sets the gauge maximum, unit and image, sets the units
 * text, and highlights the chosen vehicle icon. units_text always gets unitLabel.unit_text, even
 * when the vehicle or unit is not recognised.
 */
public final class TransportModeObserver implements Observer {
    /**
     * Supplies mView for the gauge updates and receives the vehicleType and unit fields written on
     * each change.
     */
    public final AnalogFragment fragment;
    /**
     * Root view used for the gauge presence check, for units_text and for the three vehicle icons.
     */
    public final View view;

    public TransportModeObserver(AnalogFragment analogFragment, View view) {
        this.fragment = analogFragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        AnalogFragment analogFragment = this.fragment;
        View view = this.view;
        // Anything other than a UnitLabel posted to this observer fails the cast with
        // ClassCastException.
        UnitLabel unitLabel = (UnitLabel) obj;
        String vehicleType = unitLabel.type;
        // Type and unit are stored before they are checked, so an unrecognised value still lands
        // on the fragment even though the gauge stays as it was.
        analogFragment.vehicleType = vehicleType;
        String unit = unitLabel.unit;
        analogFragment.unit = unit;
        // Each hash comparison is paired with equals to pick car, cycle or train. A null type
        // would throw here.
        int hashCode = vehicleType.hashCode();
        if (hashCode != 98260) {
            if (hashCode != 95131878) {
                // The gauge is only reconfigured when view contains it. The check searches view,
                // but the updates go through analogFragment.mView, so both must hold the same
                // layout.
                if (hashCode == 110621192 && vehicleType.equals("train") && ((PointerSpeedometer) view.findViewById(R.id.pointerSpeedometer)) != null) {
                    // Train maxima are 360 for km, 220 for mph and 200 for knot. Each is paired
                    // with its caption string and a train drawable.
                    int unitHash = unit.hashCode();
                    if (unitHash != 3426) {
                        if (unitHash != 108325) {
                            // Each branch sets the maximum first. ViewHelper.setSpeedometerUnit
                            // then receives the caption resource, the gauge, the view and the
                            // image id, and its result is cast to AppCompatImageView to take the
                            // drawable.
                            if (unitHash == 3296904 && unit.equals("knot")) {
                                ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(200.0f);
                                ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.knot_c, "resources.getString(R.string.knot_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_train_knot_01);
                            }
                        } else if (unit.equals("mph")) {
                            ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(220.0f);
                            ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.mph_c, "resources.getString(R.string.mph_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_train_mph_01);
                        }
                    } else if (unit.equals("km")) {
                        ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(360.0f);
                        ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.km_h_c, "resources.getString(R.string.km_h_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_train_kmh_01);
                    }
                }
            } else if (vehicleType.equals("cycle") && ((PointerSpeedometer) view.findViewById(R.id.pointerSpeedometer)) != null) {
                // Cycle maxima are much lower: 56 for km, 32 for mph and 24 for knot, with cycle
                // drawables.
                int unitHash = unit.hashCode();
                if (unitHash != 3426) {
                    if (unitHash != 108325) {
                        // A unit outside km, mph and knot matches no branch, so the cycle gauge
                        // keeps its previous maximum, caption and image.
                        if (unitHash == 3296904 && unit.equals("knot")) {
                            ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(24.0f);
                            ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.knot_c, "resources.getString(R.string.knot_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_cycle_knot);
                        }
                    } else if (unit.equals("mph")) {
                        ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(32.0f);
                        ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.mph_c, "resources.getString(R.string.mph_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_cycle_mph);
                    }
                } else if (unit.equals("km")) {
                    ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(56.0f);
                    ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.km_h_c, "resources.getString(R.string.km_h_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_cycle_kmph);
                }
            }
        } else if (vehicleType.equals("car") && ((PointerSpeedometer) view.findViewById(R.id.pointerSpeedometer)) != null) {
            // Car maxima are 240 for km, 160 for mph and 128 for knot, with car drawables.
            int unitHash = unit.hashCode();
            if (unitHash != 3426) {
                if (unitHash != 108325) {
                    // As with the other vehicles, the knot branch needs both the hash and equals
                    // to match before the gauge changes.
                    if (unitHash == 3296904 && unit.equals("knot")) {
                        ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(128.0f);
                        ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.knot_c, "resources.getString(R.string.knot_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_car_knot_01);
                    }
                } else if (unit.equals("mph")) {
                    ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(160.0f);
                    ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.mph_c, "resources.getString(R.string.mph_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_car_mph_01);
                }
            } else if (unit.equals("km")) {
                ((PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer)).setMaxSpeed(240.0f);
                ((AppCompatImageView) ViewHelper.setSpeedometerUnit(analogFragment, R.string.km_h_c, "resources.getString(R.string.km_h_c)", (PointerSpeedometer) analogFragment.mView.findViewById(R.id.pointerSpeedometer), view, R.id.speedometer_view_img)).setImageResource(R.drawable.ic_car_kmph);
            }
        }
        ((TextView) view.findViewById(R.id.units_text)).setSelected(true);
        ((TextView) view.findViewById(R.id.units_text)).setText(unitLabel.unit_text);
        // highlight the icon of the selected vehicle
        String type = unitLabel.type;
        // Icon tinting reads unitLabel.type again. The units_text update above happens for every
        // label, but tinting happens only for the three known types.
        int typeHash = type.hashCode();
        if (typeHash != 98260) {
            if (typeHash != 95131878) {
                if (typeHash == 110621192 && type.equals("train")) {
                    // Each branch tints all three icons, so an icon highlighted earlier is reset
                    // to black_dark. An unknown type leaves every tint unchanged.
                    ImageView imageView = view.findViewById(R.id.cycle_view);
                    // Kotlin's not-null check throws if the layout lacks the icon, which stops the
                    // remaining tints in this branch.
                    Intrinsics.checkNotNullExpressionValue(imageView, "view.cycle_view");
                    analogFragment.tintIcon(imageView, R.color.black_dark);
                    ImageView imageView2 = view.findViewById(R.id.car_view);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "view.car_view");
                    analogFragment.tintIcon(imageView2, R.color.black_dark);
                    ImageView imageView3 = view.findViewById(R.id.train_view);
                    Intrinsics.checkNotNullExpressionValue(imageView3, "view.train_view");
                    // Train is the only icon given colorPrimary in this branch.
                    analogFragment.tintIcon(imageView3, R.color.colorPrimary);
                }
            } else if (type.equals("cycle")) {
                ImageView imageView = view.findViewById(R.id.cycle_view);
                Intrinsics.checkNotNullExpressionValue(imageView, "view.cycle_view");
                // Cycle is highlighted first, and the car and train icons are then dimmed.
                analogFragment.tintIcon(imageView, R.color.colorPrimary);
                ImageView imageView2 = view.findViewById(R.id.car_view);
                Intrinsics.checkNotNullExpressionValue(imageView2, "view.car_view");
                analogFragment.tintIcon(imageView2, R.color.black_dark);
                ImageView imageView3 = view.findViewById(R.id.train_view);
                Intrinsics.checkNotNullExpressionValue(imageView3, "view.train_view");
                analogFragment.tintIcon(imageView3, R.color.black_dark);
            }
        } else if (type.equals("car")) {
            ImageView imageView = view.findViewById(R.id.cycle_view);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.cycle_view");
            analogFragment.tintIcon(imageView, R.color.black_dark);
            ImageView imageView2 = view.findViewById(R.id.car_view);
            Intrinsics.checkNotNullExpressionValue(imageView2, "view.car_view");
            // Car gets colorPrimary, and the cycle and train icons are dimmed.
            analogFragment.tintIcon(imageView2, R.color.colorPrimary);
            ImageView imageView3 = view.findViewById(R.id.train_view);
            Intrinsics.checkNotNullExpressionValue(imageView3, "view.train_view");
            analogFragment.tintIcon(imageView3, R.color.black_dark);
        }
    }
}
