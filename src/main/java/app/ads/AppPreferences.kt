/*
 * Reads and writes boolean flags in a private SharedPreferences file named after the package with
 * a "_preferences" suffix; create only calls the constructor.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(appContext: Context) {
    val context: Context = appContext
    private var prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defValue)

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * following getBoolean already sees the new value.
     */
    fun putBoolean2(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        fun create(context: Context) = AppPreferences(context)
    }
}
