/*
 * Handles each location fix by storing it on the fragment, moving the map camera to it once the
 * map exists, and then choosing one of nine display branches with a two-level string switch on
 * mode and unit. Each branch does the same four things. It sets the gauge ceiling, animates the
 * needle with the speed converted from metres per second and rounded to two decimals, sets the
 * unit caption from a string resource, and writes the numeric readout. The fragment is the shared
 * state: googleMap, lastLocation and mView are all read back through it, and a missing view makes
 * any matched branch throw instead of skipping.
 */
package app.pedometer.controls;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.format.GaugeUtils;
import app.location.NumberRounding;
import app.ui.helpers.ViewHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for location updates tied to one MapFragment. It stores the newest fix, recentres the
 * map on it, and redraws the speed gauge and unit label for the mode in NumberRounding.vehicleType
 * and the unit in NumberRounding.unit. Both settings are read again on every update, so a change
 * shows on the next fix.
 */
public final class SpeedTextListener implements androidx.lifecycle.Observer {
    /**
     * Fragment whose googleMap, lastLocation and mView fields every update reads; lastLocation is
     * also written here, so other code reading it sees the newest fix after each call.
     */
    public final MapFragment fragment;

    /**
     * Keeps only the fragment reference and reads nothing from it yet, so the observer can be
     * built before the map or the view exist; both are checked when a fix arrives.
     */
    public SpeedTextListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    /**
     * Called once per emitted value. The value comes in as Object and is cast to Location, so the
     * observed source must emit Location objects or null; any other type throws ClassCastException
     * at the cast.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MapFragment mapFragment = this.fragment;
        Location location = (Location) obj;
        // Stored before the null check, so a null value overwrites lastLocation with null and then
        // fails in checkNotNull on the next line. The branches below re-read lastLocation from the
        // fragment instead of using this local; nothing in this method reassigns it, so both name
        // the same fix.
        mapFragment.lastLocation = location;
        Intrinsics.checkNotNull(location);
        // The target point is built from raw latitude and longitude with no accuracy or age
        // filter, so every fix that reaches here recentres the map.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 0.0f, 0.0f);
        // Both camera moves are skipped until the map-ready callback has set googleMap. Fixes
        // that arrive earlier update only the gauge and labels.
        GoogleMap map = mapFragment.googleMap;
        if (map != null) {
            // newLatLng changes only the centre and keeps the current zoom, tilt and bearing. The
            // zoom 15 applied at map-ready time therefore stays in effect unless the user zooms.
            CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
            map.moveCamera(update);
        }
        // googleMap is read from the field again rather than reusing map, so this call sees
        // whatever the field holds at this moment.
        GoogleMap map2 = mapFragment.googleMap;
        if (map2 != null) {
            map2.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        // Dereferenced by hashCode on the next line, so NumberRounding.vehicleType must be
        // non-null whenever a fix arrives. A null value throws NullPointerException after the
        // camera has moved but before any gauge work.
        String vehicleType = NumberRounding.vehicleType;
        // String dispatch in two steps: each case constant is the hash of the word that the equals
        // call inside the case then confirms, because different strings can share a hash. Matching
        // is exact and case-sensitive. A value that matches no case, or matches a hash but fails
        // equals, returns with the fix stored and the camera moved but the gauge and labels left
        // as they were.
        switch (vehicleType.hashCode()) {
            case 98260:
                // Car mode. Its ceilings are 240 km/h, 150 mph and 128 knots.
                if (vehicleType.equals("car")) {
                    // The unit is read only after the mode has matched, and like vehicleType it
                    // must be non-null here or hashCode throws.
                    String unit = NumberRounding.unit;
                    switch (unit.hashCode()) {
                        case 3426:
                            // Kilometres per hour: Location.getSpeed() is in metres per second,
                            // and multiplying by 3600 then dividing by 1000 gives km/h. Example:
                            // 12.5 m/s becomes 45000 / 1000 = 45.0 km/h.
                            if (unit.equals("km")) {
                                View view = mapFragment.mView;
                                // The gauge ceiling is set first so that the animation that
                                // follows runs against this mode's scale. A null view is not
                                // skipped: control drops to the throw below, so fixes must only be
                                // delivered while the fragment's view exists.
                                if (view != null) {
                                    ((PointerSpeedometer) view.findViewById(R.id.digi_speed_txt)).setMaxSpeed(240.0f);
                                    // Each step below re-reads mView and repeats the same null
                                    // check, so every step fails in the same way if the view is
                                    // missing at that point.
                                    View view2 = mapFragment.mView;
                                    if (view2 != null) {
                                        // The same gauge is looked up again.
                                        // checkNotNullExpressionValue throws NullPointerException,
                                        // carrying the given label, if the layout has no view with
                                        // this id.
                                        PointerSpeedometer pointerSpeedometer = view2.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer, "mView.digi_speed_txt");
                                        Location location3 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location3);
                                        // The needle gets the km/h value rounded to two decimals,
                                        // so 12.5 m/s animates towards 45.0. The 0L and the
                                        // trailing 2 and null are passed unchanged in every
                                        // branch.
                                        GaugeUtils.animateSpeed(pointerSpeedometer, (float) NumberRounding.roundToTwoDecimals(location3.getSpeed() * 3600.0f / 1000.0), 0L, 2, null);
                                        View view3 = mapFragment.mView;
                                        if (view3 != null) {
                                            // The caption is set from R.string.km_h_c, with the
                                            // fragment passed to the helper; the cycle and train
                                            // km branches use the same resource.
                                            ViewHelper.setStringResource(mapFragment, R.string.km_h_c, (TextView) view3.findViewById(R.id.digi_type_txt));
                                            View view4 = mapFragment.mView;
                                            if (view4 != null) {
                                                TextView textView = view4.findViewById(R.id.digi_type_txt_value);
                                                Location location4 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location4);
                                                // The readout is rounded to one decimal while the
                                                // needle gets two. Example: 12.34 m/s gives a raw
                                                // 44.424 km/h, so the text shows the one-decimal
                                                // rounding and the gauge the two-decimal one.
                                                textView.setText(String.valueOf(NumberRounding.roundToOneDecimal(location4.getSpeed() * 3600.0f / 1000.0)));
                                                return;
                                            }
                                            // Reached only when mView was null at this step. The
                                            // throw null after it never runs, because
                                            // throwUninitializedPropertyAccessException always
                                            // throws UninitializedPropertyAccessException.
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            // The unit's hash matched but it is not exactly "km", so nothing on
                            // screen changes for this fix.
                            return;
                        case 108325:
                            // Miles per hour: 2.2369 converts metres per second, so 10 m/s gives
                            // 22.369 mph before rounding. The car ceiling in this unit is 150.
                            if (unit.equals("mph")) {
                                View view5 = mapFragment.mView;
                                if (view5 != null) {
                                    ((PointerSpeedometer) view5.findViewById(R.id.digi_speed_txt)).setMaxSpeed(150.0f);
                                    View view6 = mapFragment.mView;
                                    if (view6 != null) {
                                        PointerSpeedometer pointerSpeedometer2 = view6.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer2, "mView.digi_speed_txt");
                                        Location location5 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location5);
                                        // The needle value uses the mph factor with the same
                                        // two-decimal rounding as the km branch.
                                        GaugeUtils.animateSpeed(pointerSpeedometer2, (float) NumberRounding.roundToTwoDecimals(location5.getSpeed() * 2.2369d), 0L, 2, null);
                                        View view7 = mapFragment.mView;
                                        if (view7 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.mph_c, (TextView) view7.findViewById(R.id.digi_type_txt));
                                            View view8 = mapFragment.mView;
                                            if (view8 != null) {
                                                TextView textView2 = view8.findViewById(R.id.digi_type_txt_value);
                                                Location location6 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location6);
                                                // Unlike the km branches, the readout is formatted
                                                // by ViewHelper.setScaledText from the raw speed and
                                                // the factor, so the text rounding for mph is
                                                // decided there and not here.
                                                ViewHelper.setScaledText(location6.getSpeed(), 2.2369d, textView2);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        case 3296904:
                            // Knots: 1.94384 converts metres per second, so 10 m/s gives 19.4384
                            // knots before rounding. The car ceiling in this unit is 128.
                            if (unit.equals("knot")) {
                                View view9 = mapFragment.mView;
                                if (view9 != null) {
                                    ((PointerSpeedometer) view9.findViewById(R.id.digi_speed_txt)).setMaxSpeed(128.0f);
                                    View view10 = mapFragment.mView;
                                    if (view10 != null) {
                                        PointerSpeedometer pointerSpeedometer3 = view10.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer3, "mView.digi_speed_txt");
                                        Location location7 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location7);
                                        // The needle gets the knot value rounded to two decimals,
                                        // in the same way as the other units.
                                        GaugeUtils.animateSpeed(pointerSpeedometer3, (float) NumberRounding.roundToTwoDecimals(location7.getSpeed() * 1.94384d), 0L, 2, null);
                                        View view11 = mapFragment.mView;
                                        if (view11 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.knot_c, (TextView) view11.findViewById(R.id.digi_type_txt));
                                            View view12 = mapFragment.mView;
                                            if (view12 != null) {
                                                TextView textView3 = view12.findViewById(R.id.digi_type_txt_value);
                                                Location location8 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location8);
                                                // The knot readout also goes through setScaledText,
                                                // with the knot factor passed in place of the mph
                                                // one.
                                                ViewHelper.setScaledText(location8.getSpeed(), 1.94384d, textView3);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        // A unit whose hash matches none of the three cases leaves the gauge,
                        // caption and readout as they were.
                        default:
                            return;
                    }
                } else {
                    // The hash matched the car case but equals failed, so only lastLocation and
                    // the camera were updated by this fix.
                    return;
                }
            case 95131878:
                // Cycle mode uses the same three conversions with lower ceilings: 72 km/h, 36 mph
                // and 27 knots. A faster fix is still passed to animateSpeed as is. For example,
                // 25 m/s is 90 km/h against a ceiling of 72, and how the gauge draws that is left
                // to the library.
                if (vehicleType.equals("cycle")) {
                    // Read again inside this branch, with the same non-null requirement as in the
                    // car branch.
                    String unit = NumberRounding.unit;
                    switch (unit.hashCode()) {
                        case 3426:
                            if (unit.equals("km")) {
                                View view13 = mapFragment.mView;
                                // The cycling ceiling in km/h is 72, against 240 for car mode.
                                // Example: 10 m/s is 36 km/h, which puts the needle at half scale.
                                if (view13 != null) {
                                    ((PointerSpeedometer) view13.findViewById(R.id.digi_speed_txt)).setMaxSpeed(72.0f);
                                    View view14 = mapFragment.mView;
                                    if (view14 != null) {
                                        PointerSpeedometer pointerSpeedometer4 = view14.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer4, "mView.digi_speed_txt");
                                        Location location9 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location9);
                                        // Same km/h conversion as in car mode: speed times 3600,
                                        // divided by 1000, then rounded to two decimals for the
                                        // needle.
                                        GaugeUtils.animateSpeed(pointerSpeedometer4, (float) NumberRounding.roundToTwoDecimals(location9.getSpeed() * 3600.0f / 1000.0), 0L, 2, null);
                                        View view15 = mapFragment.mView;
                                        if (view15 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.km_h_c, (TextView) view15.findViewById(R.id.digi_type_txt));
                                            View view16 = mapFragment.mView;
                                            if (view16 != null) {
                                                TextView textView4 = view16.findViewById(R.id.digi_type_txt_value);
                                                Location location10 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location10);
                                                // The readout is rounded to one decimal, in the same
                                                // way as the car km branch.
                                                textView4.setText(String.valueOf(NumberRounding.roundToOneDecimal(location10.getSpeed() * 3600.0f / 1000.0)));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        case 108325:
                            if (unit.equals("mph")) {
                                View view17 = mapFragment.mView;
                                // The mph ceiling for cycling is 36, which corresponds to about
                                // 16.1 m/s (36 / 2.2369).
                                if (view17 != null) {
                                    ((PointerSpeedometer) view17.findViewById(R.id.digi_speed_txt)).setMaxSpeed(36.0f);
                                    View view18 = mapFragment.mView;
                                    if (view18 != null) {
                                        PointerSpeedometer pointerSpeedometer5 = view18.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer5, "mView.digi_speed_txt");
                                        Location location11 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location11);
                                        GaugeUtils.animateSpeed(pointerSpeedometer5, (float) NumberRounding.roundToTwoDecimals(location11.getSpeed() * 2.2369d), 0L, 2, null);
                                        View view19 = mapFragment.mView;
                                        if (view19 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.mph_c, (TextView) view19.findViewById(R.id.digi_type_txt));
                                            View view20 = mapFragment.mView;
                                            if (view20 != null) {
                                                TextView textView5 = view20.findViewById(R.id.digi_type_txt_value);
                                                Location location12 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location12);
                                                // The mph text is formatted by setScaledText from
                                                // the raw speed, as in car mode.
                                                ViewHelper.setScaledText(location12.getSpeed(), 2.2369d, textView5);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        case 3296904:
                            if (unit.equals("knot")) {
                                View view21 = mapFragment.mView;
                                // The knot ceiling for cycling is 27, which corresponds to about
                                // 13.9 m/s (27 / 1.94384).
                                if (view21 != null) {
                                    ((PointerSpeedometer) view21.findViewById(R.id.digi_speed_txt)).setMaxSpeed(27.0f);
                                    View view22 = mapFragment.mView;
                                    if (view22 != null) {
                                        PointerSpeedometer pointerSpeedometer6 = view22.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer6, "mView.digi_speed_txt");
                                        Location location13 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location13);
                                        GaugeUtils.animateSpeed(pointerSpeedometer6, (float) NumberRounding.roundToTwoDecimals(location13.getSpeed() * 1.94384d), 0L, 2, null);
                                        View view23 = mapFragment.mView;
                                        if (view23 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.knot_c, (TextView) view23.findViewById(R.id.digi_type_txt));
                                            View view24 = mapFragment.mView;
                                            if (view24 != null) {
                                                TextView textView6 = view24.findViewById(R.id.digi_type_txt_value);
                                                Location location14 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location14);
                                                // The knot text is formatted by setScaledText with
                                                // the knot factor.
                                                ViewHelper.setScaledText(location14.getSpeed(), 1.94384d, textView6);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        // No unit matched, so the cycle gauge is not touched for this fix.
                        default:
                            return;
                    }
                } else {
                    // The hash matched the cycle case but the word did not, so the call returns
                    // with only the camera and lastLocation updated.
                    return;
                }
            case 110621192:
                // Train mode has the highest ceilings: 360 km/h, 220 mph and 200 knots. Example:
                // 100 m/s is exactly 360 km/h, full scale in km.
                if (vehicleType.equals("train")) {
                    String unit = NumberRounding.unit;
                    switch (unit.hashCode()) {
                        case 3426:
                            if (unit.equals("km")) {
                                View view25 = mapFragment.mView;
                                // The km/h ceiling is 360 for trains; the needle value and readout
                                // then follow the same steps as the other km branches.
                                if (view25 != null) {
                                    ((PointerSpeedometer) view25.findViewById(R.id.digi_speed_txt)).setMaxSpeed(360.0f);
                                    View view26 = mapFragment.mView;
                                    if (view26 != null) {
                                        PointerSpeedometer pointerSpeedometer7 = view26.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer7, "mView.digi_speed_txt");
                                        Location location15 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location15);
                                        GaugeUtils.animateSpeed(pointerSpeedometer7, (float) NumberRounding.roundToTwoDecimals(location15.getSpeed() * 3600.0f / 1000.0), 0L, 2, null);
                                        View view27 = mapFragment.mView;
                                        if (view27 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.km_h_c, (TextView) view27.findViewById(R.id.digi_type_txt));
                                            View view28 = mapFragment.mView;
                                            if (view28 != null) {
                                                TextView textView7 = view28.findViewById(R.id.digi_type_txt_value);
                                                Location location16 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location16);
                                                // One-decimal km/h readout, computed in the same way
                                                // as in car and cycle mode.
                                                textView7.setText(String.valueOf(NumberRounding.roundToOneDecimal(location16.getSpeed() * 3600.0f / 1000.0)));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        case 108325:
                            if (unit.equals("mph")) {
                                View view29 = mapFragment.mView;
                                // The mph ceiling for trains is 220, which corresponds to about
                                // 98.4 m/s (220 / 2.2369).
                                if (view29 != null) {
                                    ((PointerSpeedometer) view29.findViewById(R.id.digi_speed_txt)).setMaxSpeed(220.0f);
                                    View view30 = mapFragment.mView;
                                    if (view30 != null) {
                                        PointerSpeedometer pointerSpeedometer8 = view30.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer8, "mView.digi_speed_txt");
                                        Location location17 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location17);
                                        GaugeUtils.animateSpeed(pointerSpeedometer8, (float) NumberRounding.roundToTwoDecimals(location17.getSpeed() * 2.2369d), 0L, 2, null);
                                        View view31 = mapFragment.mView;
                                        if (view31 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.mph_c, (TextView) view31.findViewById(R.id.digi_type_txt));
                                            View view32 = mapFragment.mView;
                                            if (view32 != null) {
                                                TextView textView8 = view32.findViewById(R.id.digi_type_txt_value);
                                                Location location18 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location18);
                                                // The mph text is formatted by setScaledText from
                                                // the raw speed and the 2.2369 factor.
                                                ViewHelper.setScaledText(location18.getSpeed(), 2.2369d, textView8);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        case 3296904:
                            if (unit.equals("knot")) {
                                View view33 = mapFragment.mView;
                                // The knot ceiling for trains is 200, which corresponds to about
                                // 102.9 m/s (200 / 1.94384).
                                if (view33 != null) {
                                    ((PointerSpeedometer) view33.findViewById(R.id.digi_speed_txt)).setMaxSpeed(200.0f);
                                    View view34 = mapFragment.mView;
                                    if (view34 != null) {
                                        PointerSpeedometer pointerSpeedometer9 = view34.findViewById(R.id.digi_speed_txt);
                                        Intrinsics.checkNotNullExpressionValue(pointerSpeedometer9, "mView.digi_speed_txt");
                                        Location location19 = mapFragment.lastLocation;
                                        Intrinsics.checkNotNull(location19);
                                        GaugeUtils.animateSpeed(pointerSpeedometer9, (float) NumberRounding.roundToTwoDecimals(location19.getSpeed() * 1.94384d), 0L, 2, null);
                                        View view35 = mapFragment.mView;
                                        if (view35 != null) {
                                            ViewHelper.setStringResource(mapFragment, R.string.knot_c, (TextView) view35.findViewById(R.id.digi_type_txt));
                                            View view36 = mapFragment.mView;
                                            if (view36 != null) {
                                                TextView textView9 = view36.findViewById(R.id.digi_type_txt_value);
                                                Location location20 = mapFragment.lastLocation;
                                                Intrinsics.checkNotNull(location20);
                                                // The knot text is formatted by setScaledText from
                                                // the raw speed and the 1.94384 factor.
                                                ViewHelper.setScaledText(location20.getSpeed(), 1.94384d, textView9);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            return;
                        // An unmatched unit in train mode leaves the display unchanged.
                        default:
                            return;
                    }
                } else {
                    // The hash matched the train case but equals failed, so the gauge and labels
                    // are untouched.
                    return;
                }
            // Any other mode ends here: the fix is stored and the map recentred, but the gauge,
            // caption and readout keep their previous values.
            default:
                return;
        }
    }
}
