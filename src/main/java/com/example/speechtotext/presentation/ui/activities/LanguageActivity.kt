/*
 * Lets the user pick an app language from the locale map returned by ContextUtils.getLocalesList,
 * with the saved choice shown in a separate current-language row above a RecyclerView of all
 * entries. languageCode is the shared state: it starts from the saved languagePosition, is
 * replaced by the key of any tapped list row, and is reset to the saved key when the current row
 * is tapped. onLanguageSelected stores that code through setLocale and opens the intro, premium or
 * main screen depending on the first-run flag and microphone permission. Both back paths write
 * back the languagePosition read at creation, then leave after a short delay. A native ad is
 * loaded into the ad layout while the screen opens.
 */
package com.example.speechtotext.presentation.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ContextUtils
import com.example.speechtotext.core.utils.PermissionUtils
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.hideSystemNavigationBar
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.setBottomInsets
import com.example.speechtotext.databinding.ActivityLanguageBinding
import com.example.speechtotext.presentation.ui.adapter.LanguageAdapter
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageActivity : BaseActivity() {

    /**
     * The first access inflates activity_language and installs it as the content view; in onCreate
     * that first access happens inside the setBottomInsets call.
     */
    private val binding: ActivityLanguageBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_language)
    }
    /**
     * Nullable because selectCurrentLanguage wires its click listener before onCreate creates the
     * adapter; that listener reaches it through a safe call.
     */
    private var mLanguageAdapter: LanguageAdapter? = null
    /**
     * Map key of the pending choice, the value onLanguageSelected passes to setLocale; "en" holds
     * only until onCreate assigns it from the saved position.
     */
    private var languageCode: String = "en"
    /**
     * Snapshot of languagePosition taken once in onCreate and written back by both back handlers.
     */
    private var previousLanguagePosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        hideSystemNavigationBar()
        setBottomInsets(binding.root)
        setContentView(binding.root)
        showNativeAd()
        selectCurrentLanguage()

        binding.languageActivity = this

        previousLanguagePosition = Preferences.prefsInstance.languagePosition

        // Clearing translucent status and enabling system bar backgrounds is what lets the
        // statusBarColor set below be drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_text)

        // On first run the back icon is hidden, but system back still reaches backPressedCallback,
        // which then opens intro or premium instead of finishing.
        if (Preferences.prefsInstance.isFirstTime) {
            binding.imgBackL.visibility = View.GONE
        }

        // Positions are indexes into the map's iteration order, so languagePosition 2 picks the
        // third key; an index at or beyond the map size makes elementAt throw.
        val list = ContextUtils.getLocalesList(resources)
        // Overwrites the value selectCurrentLanguage took from the map values, so the saved
        // locale's key is what gets stored if the user confirms without tapping anything.
        languageCode = list.keys
            .elementAt(Preferences.prefsInstance.languagePosition)

        with(binding.rvLanguages) {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            // A tap on list row N makes the N-th key pending and clears the current-language row's
            // checkbox.
            mLanguageAdapter = LanguageAdapter(list) { position ->
                languageCode = list.keys
                    .elementAt(position)
                binding.currentLanguageItem.checkBox.isChecked = false
            }
            adapter = mLanguageAdapter
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Fills the current-language row from the saved position; both the row text and the image key
     * come from the map values at that index.
     */
    private fun selectCurrentLanguage() {
        val languagesList = ContextUtils.getLocalesList(resources)
        languageCode = languagesList.values.toTypedArray()[Preferences.prefsInstance.languagePosition]

        with(binding.currentLanguageItem) {
            tvLanguage.text = languagesList.values.toTypedArray()
                .get(Preferences.prefsInstance.languagePosition)
            with(ConstraintsSpeech) {
                ivLanguage.setImage(languageCode)

                // Tapping the row reverts the pending code to the saved position's key and sets
                // the adapter's unselectAll to -1.
                root.setSafeOnClickListener {
                    languageCode = languagesList.keys
                        .elementAt(Preferences.prefsInstance.languagePosition)
                    mLanguageAdapter?.unselectAll = -1
                }

                // The checkbox forwards to the row so both paths run the same reset.
                checkBox.setSafeOnClickListener {
                    root.performClick()
                }
            }
        }
    }

    /**
     * Stores the pending code first, then routes: first run without RECORD_AUDIO goes to
     * IntroActivity, first run with it goes to PremiumActivityNew with "fromLan" set to true, any
     * later run goes to MainActivityNew. The View parameter is unused.
     */
    fun onLanguageSelected(view: View) {
        Preferences.prefsInstance.setLocale(languageCode)
        if (Preferences.prefsInstance.isFirstTime) {
            if (!PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                val intent = Intent(this, IntroActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                val intent = Intent(this, PremiumActivityNew::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("fromLan", true)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this, MainActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * Enabled from creation, so it takes every system back press. On first run it opens intro or
     * premium after 100 ms by the same permission rule as onLanguageSelected, without finishing
     * this activity; otherwise it finishes after 100 ms.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Runs before the delay, so the restored position is saved even if the delayed step
            // never runs.
            Preferences.prefsInstance.languagePosition = previousLanguagePosition
            if (Preferences.prefsInstance.isFirstTime) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!PermissionUtils.hasPermissions(this@LanguageActivity, Manifest.permission.RECORD_AUDIO)) {
                        val intent = Intent(this@LanguageActivity, IntroActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    } else {
                        val intent =
                            Intent(this@LanguageActivity, PremiumActivityNew::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("fromLan", true)
                        startActivity(intent)
                    }
                }, 100)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 100)
            }
        }
    }

    /**
     * Same outcome as backPressedCallback but with two nested posts, so navigation or finish
     * happens about 100 + 100 = 200 ms after the tap instead of 100 ms.
     */
    fun onBackPressed(view: View) {
        Preferences.prefsInstance.languagePosition = previousLanguagePosition
        Handler(Looper.getMainLooper()).postDelayed({
            if (Preferences.prefsInstance.isFirstTime) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                        val intent = Intent(this, IntroActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, PremiumActivityNew::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("fromLan", true)
                        startActivity(intent)
                    }
                }, 100)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 100)
            }
        }, 100)
    }


    /**
     * Resolved lazily through Koin on first use, which is the getRemoteConfig call inside
     * showNativeAd during onCreate.
     */
    private val remoteViewModel: RemoteViewModel by viewModel<RemoteViewModel>()
    /**
     * The ad container is shown just before the request and hidden again on failure; on success
     * the shimmer is hidden and a native layout without media is filled and placed in
     * splashNative. The purchase flag, the remote nativeLanguageScreen switch and revenue
     * reporting through firebaseInstance are passed to the loader.
     */
    private fun showNativeAd() {
        NativeAds.instance.loadNativeAd(
            activity = this@LanguageActivity,
            nativeId = getString(R.string.nativeLanguageScreenId),
            isAlreadyPurchased = Preferences.prefsInstance.isPurchased,
            isAdOnRemotely = remoteViewModel.getRemoteConfig(this@LanguageActivity).nativeLanguageScreen.isTrue,
            adRevenueConfig = true to firebaseInstance,
            toDoBeforeAdRequest = {
                binding.adLayout.root.beVisible()
            },
            onAdLoaded = { nativeAd ->
                binding.adLayout.shimmerView.beGone()
                val adView =
                    NativeAds.instance.createNativeAdView(
                        this@LanguageActivity,
                        R.layout.admob_native_ad_layout_without_media
                    )
                NativeAds.instance.populateNativeAdView(
                    frameLayout = binding.adLayout.splashNative,
                    nativeColor = remoteViewModel.getRemoteConfig(this@LanguageActivity).nativeAdColor.color,
                    nativeAd = nativeAd, adView = adView, adElements = AdElements(
                        ratingBar = adView.findViewById(R.id.ad_star),
                        mediaView = adView.findViewById(R.id.ad_media),
                        headlineView = adView.findViewById(R.id.ad_headline),
                        callToActionButton = adView.findViewById(R.id.ad_call_to_action),
                        iconView = adView.findViewById(R.id.ad_app_icon),
                        bodyView = adView.findViewById(R.id.ad_body),
                        advertisementView = adView.findViewById(R.id.tv_ad)
                    )
                )
            },
            onFailure = {
                binding.adLayout.root.beGone()
            })

    }


}
