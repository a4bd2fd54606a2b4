/*
 * Shows today's steps against the daily goal and owns the pedometer button, whose clicks go to
 * StartStopClickListener. The button's look and the running flag are restored from the
 * "pedo_state" preference, which PedoServiceToggle also writes: "stop" means counting is on. Two
 * receivers are registered in onViewCreated and removed in onDestroyView. They feed showSteps only
 * while running is true. Every display turns a running total into today's count through
 * StepDatabase.getTodaySteps.
 */
package app.pedometer.controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;

import app.widget.StepDatabase;

/**
 * Today's steps and the progress toward the goal, with the start / stop / resume button. While
 * counting runs the screen follows the service's broadcasts; a pause keeps the service running and
 * only freezes the shown count.
 */
public class PedometerFragment extends Fragment {
    /**
     * This action is delivered through LocalBroadcastManager, so only senders in this process
     * reach stepsReceiver.
     */
    private static final String ACTION_STEPS = "com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.STEPS_DETECTED";
    private static final String EXTRA_TOTAL = "com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.TOTAL_STEPS";

    public TextView button;
    public View progressLayout;
    public View buttonView;
    /**
     * Both receivers read this on the main thread. It stays false until onViewCreated reads the
     * saved state.
     */
    private boolean running;

    /** The detector's new total since the service started. */
    private final BroadcastReceiver stepsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the broadcast has no total extra, the service's static total is used instead.
            if (running) showSteps(getView(), intent.getIntExtra(EXTRA_TOTAL, SensorListener.steps));
        }
    };

    /** Any sensor event of the service; the total is read again. */
    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This broadcast carries no count, so the total comes from currentTotal, which may
            // fall back to the saved count.
            if (running) showSteps(getView(), currentTotal());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pedometer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        button = view.findViewById(R.id.button_txt);
        progressLayout = view.findViewById(R.id.progress_layout);
        buttonView = view.findViewById(R.id.button_view);
        String state = requireActivity().getSharedPreferences("pedo", Context.MODE_PRIVATE).getString("pedo_state", "");
        // "stop" is stored while counting runs, because the button then offers Stop. "resume"
        // marks a pause. Any other value, the empty default included, keeps the layout's own
        // label.
        running = "stop".equals(state);
        if (running) {
            button.setText(R.string.text_stop);
            progressLayout.setVisibility(View.GONE);
            buttonView.setBackground(requireContext().getDrawable(R.drawable.background_stop_btn));
        } else if ("resume".equals(state)) {
            button.setText(R.string.text_resume);
        }
        buttonView.setOnClickListener(new StartStopClickListener(this, view));
        // The count is drawn once here in every state, so a paused screen still shows the latest
        // total when it opens.
        showSteps(view, currentTotal());

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(stepsReceiver, new IntentFilter(ACTION_STEPS));
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU) and limits the "service
        // receiver" action to broadcasts from this app. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(serviceReceiver, new IntentFilter("service receiver"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(serviceReceiver, new IntentFilter("service receiver"));
        }

        SensorManager sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        // Either sensor is enough. The dialog shows only when both are missing.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null
                && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            // Without either sensor the service has nothing to count from, and the screen closes.
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.text_no_step_sensor)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new FinishOnDismissListener(this))
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both receivers are tied to the view's lifetime. A later onViewCreated registers them
        // again, so each registration is matched by one removal here.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(stepsReceiver);
        requireContext().unregisterReceiver(serviceReceiver);
    }

    /** Counting started or resumed: the count shown is brought up to date; a pause leaves it. */
    public void setPedometerState(View view, boolean running) {
        if (running) showSteps(view, currentTotal());
    }

    /** Whether the shown count follows the service. */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public void startPedometerService() {
        // Calling startService while the service is already running only delivers another start
        // command; it does not create a second instance.
        requireContext().startService(new Intent(requireContext(), SensorListener.class));
    }

    /** The service's total, or the saved one while the service has not counted yet. */
    private int currentTotal() {
        // Only a positive static total is used. Zero or less falls back to the count in the
        // database's running row.
        return SensorListener.steps > 0 ? SensorListener.steps : StepDatabase.getInstance(requireContext()).getCurrentSteps();
    }

    private void showSteps(View view, int total) {
        // getView() is null before onCreateView and after the view is destroyed, so a broadcast
        // arriving then is dropped.
        if (view == null) return;
        // The goal is read from the "pedometer" preferences file, not from "pedo", and defaults to
        // 10,000 steps.
        int goal = requireContext().getSharedPreferences("pedometer", Context.MODE_PRIVATE).getInt("goal", 10000);
        // today is the total plus today's stored start offset: a total of 12,300 with a row of
        // -4,300 gives 8,000. It is 0 when today has no row.
        int today = StepDatabase.getInstance(requireContext()).getTodaySteps(total);
        ((TextView) view.findViewById(R.id.steps_txt)).setText(String.valueOf(today));
        ((TextView) view.findViewById(R.id.goal_txt)).setText(getString(R.string.text_goal_value, goal));
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setMax(goal);
        // Progress is capped at the goal. With 12,000 steps on a 10,000 goal the bar is full, and
        // the text still shows 12,000.
        progressBar.setProgress(Math.min(today, goal));
    }
}
