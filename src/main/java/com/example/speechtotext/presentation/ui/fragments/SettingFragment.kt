/*
 * Builds the settings screen: it shows the current app language with a flag, opens the language
 * picker, shares the app, opens the privacy page and runs a rate-us bottom sheet. The rating
 * picked in the sheet's horizontal list comes back through onRateUsItemClicked. It is stored in
 * feedBackItem and pushed into feedBackItemLive, whose observer switches the sheet's action label.
 * rateUs later reads the same feedBackItem to choose between the feedback email and the store
 * listing. The binding is created in onCreateView before the click handlers and the native ad are
 * set up, so those calls must stay after inflation.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.toast
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.FragmentSettingBinding
import com.example.speechtotext.domain.model.RateUsModel
import com.example.speechtotext.presentation.ui.activities.LanguageActivity
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.OnRateUsItemClickListener
import com.example.speechtotext.presentation.ui.adapter.RateUsAdapter
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

/**
 * Implements OnRateUsItemClickListener so the rate-us adapter can report the tapped rating
 * position back to this fragment.
 */
class SettingFragment : Fragment(), OnRateUsItemClickListener {

    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so onClick and showNative depend on
     * being called after inflation.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach; the cast there means this fragment can only be hosted by
     * MainActivityNew, otherwise a ClassCastException is thrown.
     */
    private lateinit var containerActivity: MainActivityNew
    /**
     * Set in onViewCreated and read only by onBack.
     */
    private var navController: NavController? = null
    /**
     * Index into the list built by getRateUsList, from 0 (very poor) to 4 (excellent); it starts
     * at 4, so until the user taps an item rateUs goes to the store.
     */
    private var feedBackItem = 4
    /**
     * Mirrors feedBackItem for the sheet's label observer; rateUs reads the plain field, not this
     * LiveData.
     */
    private var feedBackItemLive = MutableLiveData<Int>()
    private val remoteViewModel by viewModel<RemoteViewModel>()

    /**
     * Created on first access and null if the fragment has no activity at that moment; it is
     * handed to the ad loader inside adRevenueConfig.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        this@SettingFragment.activity?.let {
            FirebaseAnalytics.getInstance(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConstraintsSpeech.setState("setting")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        // The click handlers and the ad only need the binding, so they run here rather than in
        // onViewCreated; the default rating is then pushed so an observer starts from the store
        // label.
        onClick()
        showNative()
        feedBackItemLive.value = feedBackItem

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // Makes the bottom navigation visible, since the host activity can hide it on other
        // screens.
        containerActivity.showBottomNav()

        // The stored locale string is used as a language tag, and the `!!` throws if no locale has
        // been saved; the name is rendered in that locale's own language, so "en" yields
        // "English".
        val userLocale = Locale(Preferences.prefsInstance.locale!!)
        val languageName = userLocale.getDisplayLanguage(userLocale)

        binding.tvLanName.text = languageName
        // The display name found above is also the key that setImage matches against.
        setImage(binding.imgFlag, languageName)

    }

    private fun onClick() {
        // Skipped when the fragment is not attached to an activity.
        activity?.let { it.checkPremiumStatus(binding.clPremium) }

        binding.conModsLan.setSafeOnClickListener {
            startActivity(Intent(containerActivity, LanguageActivity::class.java))
        }
        binding.conRateUs.setSafeOnClickListener {
            showBottomDialogRateUS()
        }
        binding.conShare.setSafeOnClickListener {
            share()
        }
        binding.conPP.setSafeOnClickListener {
            privacyPolicy()
        }
    }


    /**
     * Maps a language display name to its flag drawable; a name with no matching case leaves the
     * ImageView unchanged.
     */
    private fun setImage(imgView: ImageView, title: String) {
        when (title) {
            "English" -> imgView.setImageResource(R.drawable.english)
            "Arabic" -> imgView.setImageResource(R.drawable.arabic)
            "Bengali" -> imgView.setImageResource(R.drawable.bengali)
            "Filipino" -> imgView.setImageResource(R.drawable.flilpino)
            "French" -> imgView.setImageResource(R.drawable.french)
            "German" -> imgView.setImageResource(R.drawable.german)
            "Indonesian" -> imgView.setImageResource(R.drawable.indonesia)
            "Japanese" -> imgView.setImageResource(R.drawable.japan)
            "Korean" -> imgView.setImageResource(R.drawable.korean)
            "Portuguese" -> imgView.setImageResource(R.drawable.portuguese)
            "Russian" -> imgView.setImageResource(R.drawable.russian)
            "Thai" -> imgView.setImageResource(R.drawable.thai)
            "Urdu" -> imgView.setImageResource(R.drawable.urdu)
            "Spanish" -> imgView.setImageResource(R.drawable.spanish)
            "Turkish" -> imgView.setImageResource(R.drawable.turkish)
            "Hindi" -> imgView.setImageResource(R.drawable.hindi)
        }
    }

    /**
     * Inflates with a null parent, which is why the lint warning is suppressed; the dialog
     * provides the parent.
     */
    @SuppressLint("InflateParams")
    private fun showBottomDialogRateUS() {
        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_rate_us, null)
        val dialog = BottomSheetDialog(containerActivity)
        dialog.setContentView(dialogView)
        val rateUsText = dialogView.findViewById<TextView>(R.id.tvRateUs)
        val notNowText = dialogView.findViewById<TextView>(R.id.tvNotNow)
        val rvRatingBar = dialogView.findViewById<RecyclerView>(R.id.rv_rating_bar)
        // The sheet container only becomes dialogView's parent after setContentView, so this
        // lookup must come after it.
        val behavior = BottomSheetBehavior.from(dialogView.parent as View)

        // The adapter shows the five entries from getRateUsList and reports taps to
        // onRateUsItemClicked through the listener set below.
        val adapter = RateUsAdapter(containerActivity, getRateUsList(containerActivity))
        adapter.setOnRateUsItemClickListener(this)
        rvRatingBar.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }

        // The three lowest ratings ask for feedback instead of a store rating
        feedBackItemLive.observe(containerActivity) {
            // Positions 0, 1 and 2 are very poor, poor and average; positions 3 and 4 (good,
            // excellent) get the Google Play label.
            if (it in 0..2) rateUsText.text = resources.getString(R.string.feed_back) else
                rateUsText.text = resources.getString(R.string.rate_us_on_google_play)
        }

        // rateUs reads feedBackItem at the moment of the tap, and the sheet is closed afterwards.
        rateUsText.setOnClickListener {
            rateUs()
            dialog.cancel()
        }
        notNowText.setOnClickListener {
            dialog.cancel()
        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Settling into the collapsed state re-pushes the current rating so the button
                // label matches the last selection.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    feedBackItemLive.value = feedBackItem
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Re-pushes the same value on every drag step, so the label stays in step while
                // the sheet moves.
                feedBackItemLive.value = feedBackItem
            }
        })

        // Forces the sheet open fully instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.show()
    }

    /**
     * The order matters because a list index is the position passed to onRateUsItemClicked, and
     * rateUs treats indices 0 to 2 as low ratings.
     */
    private fun getRateUsList(context: Context): ArrayList<RateUsModel> {
        return arrayListOf(
            RateUsModel(
                R.drawable.very_poor_unselected,
                R.drawable.very_poor_selected,
                context.getString(R.string.very_poor)
            ),
            RateUsModel(
                R.drawable.poor_unselected,
                R.drawable.poor_selected,
                context.getString(R.string.poor)
            ),
            RateUsModel(
                R.drawable.average_unselected,
                R.drawable.average_selected,
                context.getString(R.string.average)
            ),
            RateUsModel(
                R.drawable.good_unselected,
                R.drawable.good_selected,
                context.getString(R.string.good)
            ),
            RateUsModel(
                R.drawable.excellent_unselected,
                R.drawable.excellent_selected,
                context.getString(R.string.excellent)
            ),
        )
    }

    private fun rateUs() {
        Log.e("TAG", "rateUs: $feedBackItem")
        // Example: tapping "Average" (index 2) leads to the email, while tapping "Good" (index 3)
        // leads to the store.
        if (feedBackItem in 0..2) {
            sendEmail()
        } else {
            // The market: scheme targets the store app; if no activity handles it, the
            // ActivityNotFoundException triggers the web listing instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + containerActivity.packageName)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + containerActivity.packageName)
                    )
                )
            }
        }
    }

    private fun share() {
        // The text starts with a newline; trimIndent drops that leading blank line before the text
        // is sent.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, containerActivity.getString(R.string.app_name))
            val appPackageName = containerActivity.packageName
            putExtra(
                Intent.EXTRA_TEXT,
                ("\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=$appPackageName").trimIndent()
            )
        }
        // The chooser lets the user pick the target app on every share.
        startActivity(Intent.createChooser(intent, "choose one"))
    }

    /**
     * Tries a single mail app first; any exception falls through to a mailto chooser, and if that
     * also finds no handler, a toast is shown.
     */
    private fun sendEmail() {
        val recipientList = containerActivity.getString(R.string.feedback_email)
        val subject = getString(R.string.app_name)
        val body = "Feedback for " + "  " + getString(R.string.app_name)
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "plain/text"
            // Restricting the intent to one package makes startActivity throw when that app is
            // absent, which the broad catch below turns into the fallback.
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientList))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // The mailto URI carries the recipient, so this fallback does not need
                    // EXTRA_EMAIL.
                    data = Uri.parse("mailto:$recipientList")
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                startActivity(Intent.createChooser(intent, "Send email using..."))
            } catch (ex: ActivityNotFoundException) {
                toast("No email clients installed.")
            }
        }
    }

    private fun privacyPolicy() {
        // The privacy URL comes from a string resource and is opened by whatever app handles
        // ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(containerActivity.getString(R.string.privacy_url))))
    }

    /**
     * Called by the adapter with the tapped index; the LiveData update refreshes the label at
     * once, while the field is what rateUs reads later.
     */
    override fun onRateUsItemClicked(position: Int) {
        feedBackItem = position
        feedBackItemLive.value = feedBackItem
    }

    private fun onBack() {
        // Pops the back stack to settingFragment, keeping it because inclusive is false, then
        // navigates to home; navController must already be set by onViewCreated.
        val options = NavOptions.Builder().setPopUpTo(R.id.settingFragment, false).build()
        navController!!.navigate(R.id.homeFragment, null,options)
    }


    private fun showNative() {
        // Returns early when the fragment is not attached, because the ad callbacks below touch
        // the binding.
        if (!isAdded) return
        activity?.let { act ->
            val remoteConfig = remoteViewModel.getRemoteConfig(act)
            if (remoteConfig.bannerHome.isTrue()){

            }else{
                // The loader receives the purchase flag and the remote nativeSettings switch. The
                // container is shown before the request; on load the shimmer is hidden and the ad
                // view is filled, and on failure the whole container is hidden.
                NativeAds.instance.loadNativeAd(
                    activity = act,
                    nativeId = act.getString(R.string.native_setting_speech),
                    isAlreadyPurchased = Preferences.prefsInstance.isPurchased,
                    isAdOnRemotely = remoteViewModel.getRemoteConfig(containerActivity).nativeSettings.isTrue(),
                    adRevenueConfig = Pair(true, firebaseInstance),
                    toDoBeforeAdRequest = {
                        binding.adLayout.root.beVisible()
                    },
                    onAdLoaded = { nativeAd: NativeAd ->
                        binding.adLayout.shimmerView.beGone()
                        val adView: NativeAdView = NativeAds.instance.createNativeAdView(
                            activity = act,
                            adLayout = R.layout.admob_native_ad_layout
                        )
                        NativeAds.instance.populateNativeAdView(
                            frameLayout = binding.adLayout.splashNative,
                            nativeColor = remoteViewModel.getRemoteConfig(act).nativeAdColor.color,
                            nativeAd = nativeAd,
                            adView = adView,
                            adElements = AdElements(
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
                    }
                )
            }
        }
    }

}
