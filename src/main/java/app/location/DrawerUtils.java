/*
 * Drives the language choice from the drawer. A dialog lists LANGUAGE_NAMES, and
 * LanguagePickListener turns the pick into a call to changeLanguage. changeLanguage stores the
 * code in the default shared preferences and restarts the activity. The two arrays are parallel,
 * so one index names the same language in both.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

/**
 * The drawer's language row: the list of languages and the switch to one of them.
 */
public final class DrawerUtils {
    /** Language codes in the order of LANGUAGE_NAMES. */
    public static final String[] supportedLanguages = {"ar", "bn", "zh", "fr", "de", "hi", "it", "ms", "nl", "ru",
            "ko", "es", "tr", "uk", "en", "in", "pt", "th", "ja", "vi"};
    /** The labels LanguagePickListener matches. */
    public static final String[] LANGUAGE_NAMES = {"العربية", "বাংলা", "汉语", "Français", "Deutsch", "हिंदी", "Italiano",
            "Melayu", "Nederlands", "русский", "한국어", "Español", "Türkçe", "Українська", "English", "Indonesia",
            "Portuguese", "ไทย", "日本語", "Vietnam"};

    private DrawerUtils() {
    }

    /**
     * Shows the language list; a pick goes to LanguagePickListener.
     */
    public static void performDrawerAction(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setItems(LANGUAGE_NAMES, new LanguagePickListener(activity))
                .show();
    }

    /**
     * Saves the language under the key LanguagePreferences reads, then brings the screen back in
     * that language.
     */
    public static void changeLanguage(int index, String langCode, Activity activity) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the restarted activity already reads the new code.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language_key", langCode).apply();
        // The current intent is reused so that the restarted screen receives the same extras it
        // was opened with.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * The label of the saved language.
     */
    public static String languageName(String langCode) {
        // A linear search over the codes: the first match wins, and its position picks the label
        // from the parallel name array.
        for (int i = 0; i < supportedLanguages.length; i++) {
            if (supportedLanguages[i].equals(langCode)) {
                return LANGUAGE_NAMES[i];
            }
        }
        // A code not in the list is shown as it is: "en" gives "English", but "xx" gives "xx".
        return langCode;
    }
}
