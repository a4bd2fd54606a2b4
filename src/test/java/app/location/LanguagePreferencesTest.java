/*
 * Walks getSavedLanguage's fallback order. With nothing stored, an Austrian German default gives
 * "de" from its language alone and Swedish falls back to "en". Once "language_key" holds "ja",
 * that value wins over the device locale.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguagePreferencesTest {
    @Test
    public void savedLanguageWinsElseSupportedDeviceLanguageElseEnglish() {
        LanguagePreferences languages = new LanguagePreferences(ApplicationProvider.getApplicationContext());
        Locale.setDefault(new Locale("de", "AT"));
        assertEquals("de", languages.getSavedLanguage());
        Locale.setDefault(new Locale("sv", "SE"));
        assertEquals("en", languages.getSavedLanguage());
        languages.preferences.edit().putString("language_key", "ja").commit();
        assertEquals("ja", languages.getSavedLanguage());
    }
}
