/*
 * Picks one of two launch paths from the is_First_Launch flag in the "pedo" preferences. If the
 * flag is absent or false, the progress spinner is hidden and FirstLaunchClickListener handles the
 * continue button. Otherwise the button is hidden, PremiumDelayRunnable runs as startTask's first
 * block, and startNextScreen runs as its second.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.location.StartTaskCoroutineKt;
import app.ui.listeners.FirstLaunchClickListener;
import app.ui.listeners.PremiumDelayRunnable;
import app.ui.listeners.PrivacyPolicyClickListener2;
import kotlin.Unit;

/**
 * The launcher screen. On the first launch it waits for the continue button; later launches wait
 * 3 or 8 seconds off the main thread, then open the home screen.
 */
public class SplashActivity extends BaseActivity {
    public static final int SPLASH_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener2(this));
        // A missing key reads as false, so a fresh install always takes the continue-button
        // branch.
        if (!getSharedPreferences("pedo", MODE_PRIVATE).getBoolean("is_First_Launch", false)) {
            findViewById(R.id.splash_progress).setVisibility(View.GONE);
            findViewById(R.id.btn_continue).setOnClickListener(new FirstLaunchClickListener(this));
        } else {
            findViewById(R.id.btn_continue).setVisibility(View.GONE);
            PremiumDelayRunnable delay = new PremiumDelayRunnable(true, this);
            StartTaskCoroutineKt.startTask(() -> {
                delay.run();
                return Unit.INSTANCE;
            }, () -> {
                startNextScreen();
                return Unit.INSTANCE;
            });
        }
    }

    public void startNextScreen() {
        // The delay can end after the splash is already closing, and this check keeps MainActivity
        // from opening then. finish() takes the splash off the back stack, so Back from home does
        // not return here.
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
