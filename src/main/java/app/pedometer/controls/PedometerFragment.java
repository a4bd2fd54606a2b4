package app.pedometer.controls;

import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;

public class PedometerFragment extends Fragment {
    public TextView button;
    public View progressLayout;
    public View buttonView;

    public void setPedometerState(View view, boolean running) {
    }

    public void setRunning(boolean running) {
    }

    public void startPedometerService() {
    }
}
