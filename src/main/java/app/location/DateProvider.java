/*
 * Two static helpers. One gives the start of the current local day, used as the step-row key and
 * as the anchor of date ranges. The other tells whether the active network reports internet
 * capability.
 */
package app.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.Calendar;

public final class DateProvider {
    private DateProvider() {
    }

    /**
     * Midnight of the current day, local time, in milliseconds.
     */
    public static long getToday() {
        // Calendar.getInstance uses the default time zone, and zeroing all four fields gives the
        // same key for every call within one local day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
