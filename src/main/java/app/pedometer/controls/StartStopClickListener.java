package app.pedometer.controls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.PedometerActivity;

import app.ads.AppPreferences;

/**
 * `StartStopClickListener` is responsible for handling the user's interaction with the start/stop button
 * in the pedometer fragment. It toggles the pedometer service between running and stopped states.
 *
 * @param fragment The `PedometerFragment` to which this listener is attached.
 * @param view     The view whose context is used for strings and drawables.
 */
public final class StartStopClickListener implements View.OnClickListener {
    public final PedometerFragment fragment;
    public final View view;

    /**
     * Handles the click event for the start/stop button.
     * Toggles the pedometer service between running and stopped states based on the current state of the button.
     */
    @Override
    public final void onClick(View btn) {
        PedometerFragment fragment = this.fragment;
        View view = this.view;

        // Sensor manager lookup; the result is not used
        SensorManager sensorManager = (SensorManager) fragment.requireActivity()
                .getSystemService(Context.SENSOR_SERVICE);

        // Check the current button text to determine the current state and action
        if (TextUtils.equals(fragment.button.getText(), view.getContext().getString(R.string.text_resume))) {
            // Resume the pedometer
            AppPreferences.Companion.create(fragment.requireContext()).putBoolean2("service_run", true);
            // The branch is picked by comparing the button label with localized strings, so the
            // label itself holds the running state. Any label other than the resume or stop text
            // falls through to the start branch.
            Activity activity = fragment.requireActivity();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
            // "pedo_state" stores the action the button now offers: "stop" while counting runs,
            // "resume" while paused.
            sharedPreferences.edit().putString("pedo_state", "stop").apply();
            fragment.setPedometerState(view, true);
            fragment.setRunning(true);

            // Start the pedometer service
            fragment.startPedometerService();
            // Only a PedometerActivity host is refreshed. Other hosts get the flag and state
            // changes without a refresh.
            if (fragment.getActivity() instanceof PedometerActivity) {
                ((PedometerActivity) fragment.getActivity()).refreshState();
            }

            // Update button text and UI elements
            fragment.button.setText(view.getContext().getString(R.string.text_stop));
            // The progress layout is hidden while counting runs and shown again when paused.
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.buttonView.setBackground(view.getContext().getDrawable(R.drawable.background_stop_btn));

        } else if (TextUtils.equals(fragment.button.getText(), view.getContext().getString(R.string.text_stop))) {
            // Stop the pedometer
            AppPreferences.Companion.create(fragment.requireContext()).putBoolean2("service_run", false);
            Activity activity = fragment.requireActivity();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
            // This branch makes no service call. It only writes the flags, sets the state and
            // swaps the button text and background.
            sharedPreferences.edit().putString("pedo_state", "resume").apply();
            fragment.setPedometerState(view, false);
            fragment.setRunning(false);

            if (fragment.getActivity() instanceof PedometerActivity) {
                ((PedometerActivity) fragment.getActivity()).refreshState();
            }

            // Update button text and UI elements
            fragment.button.setText(view.getContext().getString(R.string.text_resume));
            // The resume label set here is what routes the next click to the resume branch above.
            fragment.progressLayout.setVisibility(View.VISIBLE);
            fragment.buttonView.setBackground(view.getContext().getDrawable(R.drawable.background_start_btn));

        } else {
            // Default case: start the pedometer
            AppPreferences.Companion.create(fragment.requireContext()).putBoolean2("service_run", true);
            // Reached for the initial label or any unrecognized text. The effects match the resume
            // branch line for line, so both must be edited together.
            Activity activity = fragment.requireActivity();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("pedo_state", "stop").apply();
            fragment.setPedometerState(view, true);
            fragment.setRunning(true);

            // Start the pedometer service
            fragment.startPedometerService();
            if (fragment.getActivity() instanceof PedometerActivity) {
                ((PedometerActivity) fragment.getActivity()).refreshState();
            }

            // Update button text and UI elements
            fragment.button.setText(view.getContext().getString(R.string.text_stop));
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.buttonView.setBackground(view.getContext().getDrawable(R.drawable.background_stop_btn));
        }
    }

    public StartStopClickListener(PedometerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
