/*
 * Sets up process-wide state at startup and keeps the loaded ads in public companion fields.
 * attachBaseContext runs before onCreate and onConfigurationChanged, so localeHelper is set before
 * either of them reads it. onCreate then builds the f.a.a.s instance and hands it a
 * PurchaseListener, starts the app-open ad helper, and configures Firebase Remote Config with a
 * default interstitial delay. Last, it begins loading one interstitial and one native ad, whose
 * callbacks fill the companion fields.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.AppOpenAdX
import com.dev.bytes.adsmanager.InterAdPair
import com.dev.bytes.adsmanager.loadInterstitialAdWithDefaults
import app.ads.loadNativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import app.location.LanguagePreferences
import app.location.PurchaseListener
import com.google.android.gms.ads.nativead.NativeAd

class App:Application(){
    companion object{
        var localeHelper: LanguagePreferences? = null
        lateinit var billingClient: f.a.a.s
        /**
         * Null until the matching load callback in onCreate delivers an ad, so readers must handle
         * null.
         */
        var interstitialAdPair: InterAdPair? = null
        var secondInterstitialAdPair: InterAdPair? = null
        var nativeAd: NativeAd? = null
    }

    override fun attachBaseContext(base: Context) {
        localeHelper = LanguagePreferences(base)
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Builds a context for the saved language after each configuration change; the !! relies
        // on attachBaseContext having already set localeHelper.
        localeHelper!!.let { it.createLocalizedContext(this, it.getSavedLanguage()) }
        newConfig?.let { Log.d("TAG", "onConfigurationChanged: ${it.locale.language}") }
    }

    override fun onCreate() {
        super.onCreate()
        // BILLING CLIENT
        billingClient = f.a.a.s(this@App, ArrayList(listOf("remove_ads")))
        billingClient.a().a_4.add(PurchaseListener(this@App, this@App) {})

        //INITIALIZE APP OPEN AD MANAGER
        AppOpenAdX(this)
        //REMOTE CONFIG FOR INTERSTITIAL DELAY TIME
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetched values are cached for 3600 seconds (one hour) before another fetch goes to the
        // server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(true)
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        //DEFAULT CONFIG
        val defaultConfig: kotlin.collections.Map<String, Any> =
            mapOf("pm_sm_interstitial_delay_time" to 30)

        // Until a fetch is activated, pm_sm_interstitial_delay_time reads as 30 from these
        // defaults.
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfig)

        // The asynchronous fetch isn't awaited, so values read soon after startup may still be the
        // defaults.
        mFirebaseRemoteConfig.fetchAndActivate()

        // ENABLE VECTOR DRAWABLES FROM RESOURCES
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        //LOAD INTERSTITIAL AD
        loadInterstitialAdWithDefaults(
            this,
            ADUnitPlacements.SPEEDO_START_STOP_INTERSTITIAL,
            true,
            { interstitialAdPair = it },
            {}
        )

        //LOAD NATIVE AD
        loadNativeAd(
            null,
            R.layout.ad_unified_main,
            ADUnitPlacements.COMMON_NATIVE_AD,
            true,
            { nativeAd = it }
        )
    }
}
