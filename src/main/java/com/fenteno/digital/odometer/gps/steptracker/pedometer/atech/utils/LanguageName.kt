package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.utils

import android.content.Context
import app.location.DrawerUtils
import app.location.LanguagePreferences

/**
 * The label of the saved language, as the drawer's language row shows it.
 */
fun Context.selectedLanguageName(): String =
    DrawerUtils.languageName(LanguagePreferences(this).getSavedLanguage())
