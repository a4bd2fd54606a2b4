/*
 * Wraps the "<package>_preferences" file, the same name the platform's default shared preferences
 * use, and writes ints to it with apply, so the disk write happens in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The default preferences file, the same one AppPreferences writes "service_run" to.
 */
public final class PrefsHelper {
    public final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper. The platform caches the SharedPreferences object itself per
     * file name.
     */
    public static PrefsHelper get(Context context) {
        return new PrefsHelper(context);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
