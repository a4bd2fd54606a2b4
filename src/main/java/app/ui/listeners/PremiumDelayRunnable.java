/*
 * Blocks the calling thread for a whole number of seconds, longer when the flag passed in is set
 * and the app's default preferences do not mark the user as premium. The run method does nothing
 * else.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SplashActivity;

public final class PremiumDelayRunnable implements Runnable {
    public final SplashActivity activity;
    public final boolean isPremium;

    public PremiumDelayRunnable(boolean isPremium, SplashActivity splashActivity) {
        this.isPremium = isPremium;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity this$0 = this.activity;
        int default_code = SplashActivity.SPLASH_CODE;
        // Wait 8 seconds when the flag is set and the premium preference is not, else 3
        int seconds;
        if (this.isPremium) {
            // The file name is the package name plus "_preferences" with mode 0 (private), and the
            // key comes from a string resource. A missing key reads as false, which gives the
            // longer wait.
            SharedPreferences sharedPreferences = this$0.getSharedPreferences(this$0.getPackageName() + "_preferences", 0);
            String key = this$0.getString(R.string.is_premium);
            if (!sharedPreferences.getBoolean(key, false)) {
                seconds = 8;
            } else {
                seconds = 3;
            }
        } else {
            seconds = 3;
        }
        // Since seconds is only ever 3 or 8, this test always passes.
        if (1 <= seconds) {
            int second = 1;
            // Sleeps once per second counted: with seconds = 3 the loop sleeps at second 1, 2 and
            // 3, then breaks, about 3000 ms in total. An interrupted sleep is ignored and counting
            // goes on, so an interruption shortens that second rather than ending the wait.
            while (true) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception ignored) {
                }
                if (second == seconds) {
                    break;
                }
                second++;
            }
        }
    }
}
