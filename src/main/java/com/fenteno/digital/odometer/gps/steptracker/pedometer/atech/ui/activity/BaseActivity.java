package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ExitRatingDialog;
import app.location.LanguagePreferences;

/**
 * Base of the home screen: applies the saved language and builds the exit/rate dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public AlertDialog exitDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguagePreferences languagePreferences = new LanguagePreferences(newBase);
        super.attachBaseContext(languagePreferences.createLocalizedContext(newBase, languagePreferences.getSavedLanguage()));
    }

    /**
     * rateMode false builds the exit dialog, true the rating dialog.
     */
    public AlertDialog createExitDialog(Activity activity, boolean rateMode) {
        return new ExitRatingDialog(activity, rateMode);
    }
}
