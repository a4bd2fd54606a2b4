package app.location;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

/**
 * `LanguagePickListener` is responsible for handling language selection
 * from a dialog and updating the application's language settings accordingly.
 *
 * @param activity The `Activity` instance used to access the current context
 *                 and manage language settings.
 */
public final class LanguagePickListener implements DialogInterface.OnClickListener {
    /**
     * This activity is passed to DrawerUtils.changeLanguage together with the chosen index and
     * language code.
     */
    public final Activity activity;

    /**
     * Handles the click event for a language selection dialog.
     * Based on the selected language, updates the application's language settings.
     */
    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // Retrieve the selected language from the dialog.
        ListView languageList = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        // The dialog must be an androidx.appcompat.app.AlertDialog, or the cast throws. Matching is on the displayed label,
        // so these strings must equal the dialog items exactly. A label with no match, for example
        // after a spelling change, does nothing. The index is forwarded unchanged beside the code,
        // and Indonesian uses "in", the older code that java.util.Locale has used for that
        // language.
        String selectedLanguage = (String) languageList.getAdapter().getItem(index);

        // Update the language settings based on the selection.
        // Calls DrawerUtils.changeLanguage to change the language to the corresponding locale.
        if ("العربية".equals(selectedLanguage)) {
            // Arabic
            DrawerUtils.changeLanguage(index, "ar", activity);
        } else if ("বাংলা".equals(selectedLanguage)) {
            // Bengali
            DrawerUtils.changeLanguage(index, "bn", activity);
        } else if ("汉语".equals(selectedLanguage)) {
            // Chinese (Mandarin)
            DrawerUtils.changeLanguage(index, "zh", activity);
        } else if ("Français".equals(selectedLanguage)) {
            // French
            DrawerUtils.changeLanguage(index, "fr", activity);
        } else if ("Deutsch".equals(selectedLanguage)) {
            // German
            DrawerUtils.changeLanguage(index, "de", activity);
        } else if ("हिंदी".equals(selectedLanguage)) {
            // Hindi
            DrawerUtils.changeLanguage(index, "hi", activity);
        } else if ("Italiano".equals(selectedLanguage)) {
            // Italian
            DrawerUtils.changeLanguage(index, "it", activity);
        } else if ("Melayu".equals(selectedLanguage)) {
            // Malay
            DrawerUtils.changeLanguage(index, "ms", activity);
        } else if ("Nederlands".equals(selectedLanguage)) {
            // Dutch
            DrawerUtils.changeLanguage(index, "nl", activity);
        } else if ("русский".equals(selectedLanguage)) {
            // Russian
            DrawerUtils.changeLanguage(index, "ru", activity);
        } else if ("한국어".equals(selectedLanguage)) {
            // Korean
            DrawerUtils.changeLanguage(index, "ko", activity);
        } else if ("Español".equals(selectedLanguage)) {
            // Spanish
            DrawerUtils.changeLanguage(index, "es", activity);
        } else if ("Türkçe".equals(selectedLanguage)) {
            // Turkish
            DrawerUtils.changeLanguage(index, "tr", activity);
        } else if ("Українська".equals(selectedLanguage)) {
            // Ukrainian
            DrawerUtils.changeLanguage(index, "uk", activity);
        } else if ("English".equals(selectedLanguage)) {
            // English
            DrawerUtils.changeLanguage(index, "en", activity);
        } else if ("Indonesia".equals(selectedLanguage)) {
            // Indonesian
            DrawerUtils.changeLanguage(index, "in", activity);
        } else if ("Portuguese".equals(selectedLanguage)) {
            // Portuguese
            DrawerUtils.changeLanguage(index, "pt", activity);
        } else if ("ไทย".equals(selectedLanguage)) {
            // Thai
            DrawerUtils.changeLanguage(index, "th", activity);
        } else if ("日本語".equals(selectedLanguage)) {
            // Japanese
            DrawerUtils.changeLanguage(index, "ja", activity);
        } else if ("Vietnam".equals(selectedLanguage)) {
            // Vietnamese
            DrawerUtils.changeLanguage(index, "vi", activity);
        }
    }

    public LanguagePickListener(Activity activity) {
        this.activity = activity;
    }
}
