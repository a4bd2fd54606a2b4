/*
 * Builds the home screen: a navigation drawer, action buttons, a speedometer area and a native ad
 * slot. Taps lead to sharing, a rate or exit dialog, settings, purchase, and the pedometer, trip
 * recorder and picture-in-picture screens. onCreate wires every listener, hides purchase entries
 * for premium users, counts app opens in shared preferences and may show a remove-ads dialog. View
 * lookups go through getCachedView, which remembers views it has found. The exit dialog is shared
 * between onBackPressed and the rate-us button, which coordinate through isExitDialogShown.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.dev.bytes.adsmanager.ADUnitPlacements
import app.ads.AppPreferences
import app.ads.inflateAdView
import app.ads.loadNativeAd
import app.ads.populateAdView
import app.ads2.StoreNativeAdAction
import app.ui.listeners.AdClickListener
import app.ui.listeners.DismissAlertClickListener
import app.ui.listeners.DrawerAdClickListener
import app.ui.listeners.DrawerMenuClickListener
import app.ui.listeners.DrawerMenuClickListener2
import app.ui.listeners.DrawerOpenClickListener
import app.ui.listeners.OpenSettingsListener
import app.ui.listeners.PrivacyPolicyClickListener
import app.ui.listeners.PrivacyPolicyListener
import app.ui.listeners.RippleViewSetup
import com.google.android.gms.ads.nativead.NativeAd
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.PictureInPictureActivity
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App
import app.location.AnimationLoop
import app.location.purchaseRemoveAds
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.utils.selectedLanguageName

import app.utils.setShowOpenAd

class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the native ad taken from App.nativeAd when one is already available.
     */
    private var loadedNativeAd: NativeAd? = null

    @JvmField var isExitDialogShown = false

    /**
     * Maps a view id to the view found for it. Only non-null results are stored, so an id that is
     * missing from the layout is looked up again on every call.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    private val OPEN_COUNT_KEY = "open_count_for_remove_ads"

    /**
     * Returns the cached view for the id, or looks it up through delegate and caches it if found.
     */
    fun getCachedView(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = delegate.findViewById<View>(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    /**
     * Falls back to 0f when speedo_view is absent.
     */
    val speedoViewPivotX: Float
        get() = (getCachedView(R.id.speedo_view)?.pivotX) ?: 0f

    /**
     * pivotY of speedo_img plus the dp_12 dimension in pixels; for example, a pivotY of 100 with
     * dp_12 at 36 px gives 136.
     */
    val speedoImagePivotOffset: Float
        get() = (getCachedView(R.id.speedo_img)?.pivotY ?: 0f) + resources.getDimension(R.dimen.dp_12).toFloat()

    /**
     * Passes false to setShowOpenAd before leaving for the chooser. It then sends a plain-text
     * message of share_desc followed by this package's store page address.
     */
    fun shareApp() {
        setShowOpenAd(this, false)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val shareSubject = resources.getString(R.string.great_app)
        val msg = resources.getString(R.string.share_desc) + " https://play.google.com/store/apps/details?id=" + packageName
        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
        intent.putExtra(Intent.EXTRA_TEXT, msg)
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share_with)))
    }

    /**
     * Checks run in order. An open drawer is closed first. Otherwise an existing exit dialog is
     * shown unless isExitDialogShown is set. In that case the flag is cleared and a fresh dialog
     * is built with false but not shown, so the following back press shows it.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START) else if (exitDialog != null && !isExitDialogShown)
            exitDialog?.show() else {
            isExitDialogShown = false
            exitDialog = createExitDialog(this, false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_share1 -> shareApp()
            // Builds the dialog with true and sets isExitDialogShown. The next back press then
            // replaces this dialog with a false variant instead of reshowing it.
            R.id.action_rate_us1 -> {
                exitDialog = null
                isExitDialogShown = true
                exitDialog = createExitDialog(this, true)
                exitDialog!!.show()
            }
            R.id.action_settings1 -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.nav_menu -> drawerLayout.openDrawer(GravityCompat.START)
            // Does nothing if App.billingClient is null.
            R.id.action_pro1, R.id.premium_services -> App.billingClient?.let { purchaseRemoveAds(it, this) }
        }
    }


    lateinit var drawerLayout: DrawerLayout
    private lateinit var navLanguage: RelativeLayout
    private lateinit var navPro: RelativeLayout
    private lateinit var navShare: RelativeLayout
    private lateinit var navRate: RelativeLayout
    private lateinit var navSetting: RelativeLayout
    private lateinit var navPrivacy: RelativeLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawerLayout = findViewById(R.id.drawer_layout)
        navLanguage = findViewById(R.id.ly_nav_language)
        navPro = findViewById(R.id.ly_pro_menu)
        navShare = findViewById(R.id.ly_nav_share)
        navRate = findViewById(R.id.ly_nav_rate)
        navSetting = findViewById(R.id.ly_nav_setting)
        navPrivacy = findViewById(R.id.ly_nav_privacy)

        // Each drawer row gets its own listener class that receives this activity.
        navLanguage.setOnClickListener(DrawerOpenClickListener(this))
        navPro.setOnClickListener(DrawerAdClickListener(this))
        navShare.setOnClickListener(DrawerMenuClickListener(this))
        navRate.setOnClickListener(DrawerMenuClickListener2(this))
        navSetting.setOnClickListener(OpenSettingsListener(this))
        navPrivacy.setOnClickListener(PrivacyPolicyListener(this))

        // Premium state is read here through AppPreferences, but the dialog check below reads the
        // shared preferences file directly.
        if (AppPreferences(this).getBoolean(getString(R.string.is_premium))) {
            getCachedView(R.id.action_pro1)!!.visibility = View.GONE
            getCachedView(R.id.premium_services)!!.visibility = View.GONE

            navPro.visibility = View.GONE
        }


        // Runs RippleViewSetup on the UI thread 200 ms after being posted to speedo_img.
        getCachedView(R.id.speedo_img)!!.postDelayed(RippleViewSetup(this), 200)



        val prefs = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        // Defaults to -1, so the first open stores 0.
        val openCount = prefs.getInt(OPEN_COUNT_KEY, -1)


        this.getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
            .edit()
            .putInt(OPEN_COUNT_KEY, openCount + 1)
            .apply()

        // The remove-ads dialog is built on every other open for non-premium users
        val prefsNew = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        // Uses the incremented count. The first open stores 0 and shows nothing. The second stores
        // 1 and shows the dialog, so the dialog appears on odd stored counts.
        if (!prefsNew.getBoolean(getString(R.string.is_premium), false) && (openCount + 1) % 2 != 0) {
            val alertDialog = AlertDialog.Builder(this, R.style.CustomAlertDialog)
            val bottomSheetDialog: LayoutInflater = layoutInflater
            val dialogView: View =
                bottomSheetDialog.inflate(R.layout.layout_remove_ads_dialogue, null)
            alertDialog.setView(dialogView)
            // Not cancelable, so the close icon and the remove button are the only ways out.
            alertDialog.setCancelable(false)
            val alertDialogView: AlertDialog = alertDialog.create()

            val privacy2 = dialogView.findViewById<TextView>(R.id.privacytext)
            // The spans cover the length of the TextView's current text, not the new string's. If
            // setSpan throws, the catch shows the string without styling.
            try {
                val color = "#6a7688"
                val color2 = ForegroundColorSpan(Color.parseColor(color))
                val spannable = SpannableString(getString(R.string.terms_of_service_amp_privacy_policy))
                spannable.setSpan(UnderlineSpan(), 0, privacy2.length(), 0)
                spannable.setSpan(color2, 0, privacy2.length(), 0)
                privacy2.text = spannable
            } catch (e: Exception) {
                privacy2.text = getString(R.string.terms_of_service_amp_privacy_policy)
            }
            privacy2.setOnClickListener(PrivacyPolicyClickListener(this))

            dialogView.findViewById<ImageView>(R.id.iv_close_remove_ads)
                .setOnClickListener(
                    DismissAlertClickListener(alertDialogView)
                )
            // The remove button's listener gets the activity, not the dialog, so it is not handed
            // the dialog to dismiss.
            dialogView.findViewById<Button>(R.id.btn_remove).setOnClickListener(
                AdClickListener(this)
            )
            alertDialogView.show()
        }


        val premiumServices = getCachedView(R.id.premium_services) as ImageView
        val animation = AnimationUtils.loadAnimation(this, R.anim.pro_btn_animation)
        // The handler is also passed to AnimationLoop along with the view and animation.
        val handler = Handler()

        handler.postDelayed(
            AnimationLoop(
                premiumServices,
                animation,
                handler
            ),
            500
        )

        getCachedView(R.id.nav_menu)!!.setOnClickListener(this)
        getCachedView(R.id.action_settings1)!!.setOnClickListener(this)
        getCachedView(R.id.action_rate_us1)!!.setOnClickListener(this)
        getCachedView(R.id.action_share1)!!.setOnClickListener(this)
        getCachedView(R.id.action_pro1)!!.setOnClickListener(this)
        getCachedView(R.id.premium_services)!!.setOnClickListener(this)

        // Prepared up front so the first back press can show it.
        exitDialog = createExitDialog(this, false)

        val sharedNativeAd = App.nativeAd

        // Reuses an ad already held by App. Otherwise it loads a new one into the container with
        // StoreNativeAdAction.
        if (sharedNativeAd != null) {

            loadedNativeAd = sharedNativeAd
            (getCachedView(R.id.ad_container_main) as CardView).removeAllViews()
            loadedNativeAd?.let { ad ->
                val adView = this@MainActivity.inflateAdView(R.layout.ad_unified_main)
                adView?.let {
                    ad.populateAdView(it)
                    (getCachedView(R.id.ad_container_main) as CardView).addView(it)
                    (getCachedView(R.id.ad_container_main) as CardView).visibility =
                        View.VISIBLE
                }
            }
        } else {

            val commonNativeAdId = ADUnitPlacements.COMMON_NATIVE_AD

            loadNativeAd(
                getCachedView(R.id.ad_container_main) as CardView,
                R.layout.ad_unified_main,
                commonNativeAdId,
                true,
                StoreNativeAdAction
            )
        }

        (getCachedView(R.id.textView31) as TextView).isSelected = true
        (getCachedView(R.id.textView3) as TextView).isSelected = true
        (getCachedView(R.id.text_speedo) as TextView).isSelected = true
        (getCachedView(R.id.text_step) as TextView).isSelected = true
        (getCachedView(R.id.settings) as TextView).isSelected = true
        (getCachedView(R.id.rate_us) as TextView).isSelected = true
        (getCachedView(R.id.share) as TextView).isSelected = true
        (getCachedView(R.id.premium) as TextView).isSelected = true
        (getCachedView(R.id.textView) as TextView).isSelected = true

        val languageText: TextView = findViewById(R.id.select_languague)
        // Shows the name returned by selectedLanguageName under the language row.
        languageText.text = selectedLanguageName()
        languageText.isSelected = true
        val premiumText: TextView = findViewById(R.id.menu_pro_text)
        premiumText.isSelected = true

    }

    /**
     * The unused View parameter fits the signature needed for a layout onClick attribute, and the
     * same applies to the two methods below.
     */
    fun openPedoMeter(view: View) {
        startActivity(Intent(this, PedometerActivity::class.java))
    }

    fun openTripRecorder(view: View) {
        startActivity(Intent(this, MainSpeedometerActivity::class.java))
    }

    fun openPictureInPicture(view: View) {
        startActivity(Intent(this, PictureInPictureActivity::class.java))
    }

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }
}
