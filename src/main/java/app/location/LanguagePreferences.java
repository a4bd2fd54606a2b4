package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * `LanguagePreferences` manages the application's language settings.
 * It retrieves the saved language preference and creates a localized context
 * based on the selected language.
 */
public class LanguagePreferences {

    public final SharedPreferences preferences;

    /**
     * Initializes a new instance of `LanguagePreferences` with the given context.
     *
     * @param context The context used to access shared preferences.
     */
    public LanguagePreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Retrieves the saved language preference.
     * If no preference is saved, it falls back to the device language when supported,
     * otherwise to English.
     *
     * @return The language code of the saved preference or the default language.
     */
    public String getSavedLanguage() {
        String savedLang;
        SharedPreferences prefs = preferences;
        // English is the fallback when the device language is not in
        // DrawerUtils.supportedLanguages.
        String defaultLang = "en";

        // Check if the current default language is supported
        for (String supportedLang : DrawerUtils.supportedLanguages) {
            // Only the language part is compared, so any regional variant of a supported language,
            // such as fr_CA for "fr", counts. Locale.getDefault() also reflects the last
            // createLocalizedContext call, since that call sets the default.
            if (supportedLang.equals(Locale.getDefault().getLanguage())) {
                defaultLang = Locale.getDefault().getLanguage();
                break;
            }
        }

        // A stored value wins even if it is not a supported language. The default applies only
        // when the key is absent.
        savedLang = prefs.getString("language_key", defaultLang);
        return savedLang;
    }

    /**
     * Creates a localized context based on the given language code.
     * Adjusts the context configuration to reflect the selected locale.
     * Handles different Android versions to ensure compatibility.
     *
     * @param context The original context to be adjusted.
     * @param lang    The language code for the selected locale.
     * @return A new context with the updated locale configuration.
     */
    public final Context createLocalizedContext(Context context, String lang) {
        Locale locale = new Locale(lang);
        // This changes the process-wide default locale, which affects formatting everywhere and
        // the fallback in getSavedLanguage.
        Locale.setDefault(locale);

        // The configuration is copied, so the original context's resources keep their
        // configuration.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Context newContext;

        // setLocales exists from API 24 onward. Older versions get the single chosen locale only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The insertion order keeps the chosen locale first, and the set drops a system locale
            // equal to it. For example, "fr" with system [en_US] gives [fr, en_US].
            Set<Locale> localeSet = new LinkedHashSet<>();
            localeSet.add(locale);

            LocaleList systemLocales = LocaleList.getDefault();
            for (int i = 0; i < systemLocales.size(); i++) {
                localeSet.add(systemLocales.get(i));
            }

            Locale[] localeArray = localeSet.toArray(new Locale[0]);
            config.setLocales(new LocaleList(localeArray));
            newContext = context.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
            newContext = context.createConfigurationContext(config);
        }

        return newContext;
    }
}
