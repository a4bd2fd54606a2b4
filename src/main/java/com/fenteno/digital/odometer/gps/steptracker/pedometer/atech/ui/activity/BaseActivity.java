/*
 * Every screen extends this class so that the saved language is applied in attachBaseContext,
 * which runs before onCreate and before any resource loads. It also hands out the exit and rating
 * dialog.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ExitRatingDialog;
import app.location.LanguagePreferences;

/**
 * Base of the app's screens: applies the saved language; the home screen also builds the exit/rate dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public AlertDialog exitDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguagePreferences languagePreferences = new LanguagePreferences(newBase);
        // The language is read again each time an activity attaches, so a change reaches screens
        // created afterwards.
        Context localized = languagePreferences.createLocalizedContext(newBase, languagePreferences.getSavedLanguage());
        // applyOverrideConfiguration has to follow super.attachBaseContext and come before the
        // first use of resources, or Android throws.
        super.attachBaseContext(newBase);
        // Only the configuration is taken over, so system services stay those of the base context.
        applyOverrideConfiguration(localized.getResources().getConfiguration());
    }

    /**
     * rateMode false builds the exit dialog, true the rating dialog.
     */
    public AlertDialog createExitDialog(Activity activity, boolean rateMode) {
        return new ExitRatingDialog(activity, rateMode);
    }
}
