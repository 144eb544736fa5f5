/*
 * Shows the "more" menu screen. It has four tiles, and each one opens another screen after an
 * interstitial-ad step. It can also load a native ad into an ad slot. On attach the host activity
 * is kept as MainActivityNew. After the view exists, onViewCreated shows the bottom navigation,
 * starts the native ad load and then wires the tile listeners. The click handlers and the ad load
 * both read flags from the remote config returned by RemoteViewModel, and all view access goes
 * through the binding that onCreateView inflates, so that call must come first.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.R
import com.example.speechtotext.SpeechApplication
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.FragmentMoreBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : Fragment() {

    /**
     * Set in onAttach by casting the context. The cast throws if the fragment is hosted by any
     * other activity type.
     */
    private lateinit var containerActivity: MainActivityNew
    private val remoteViewModel : RemoteViewModel by viewModel()

    private var _binding: FragmentMoreBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Computed on first access and then kept. If activity is null at that moment, the value stays
     * null for the fragment's lifetime, and that null is what reaches the ad library in
     * adRevenueConfig.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        containerActivity = context as MainActivityNew
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the string "more" to ConstraintsSpeech each time the fragment is created, before
        // any view exists.
        ConstraintsSpeech.setState("more")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        containerActivity.showBottomNav()

        // Runs after the bottom bar is shown and before the listeners are set. Both calls rely on
        // the binding inflated in onCreateView.
        loadNativeAD()

        onClick()
    }

    private fun onClick() {
        // Hands the premium container view to checkPremiumStatus before any tile listener is
        // attached.
        activity?.checkPremiumStatus(binding.clPremium)

        // setSafeOnClickListener is a member extension of ConstraintsSpeech
        with(ConstraintsSpeech) {
            binding.conTranslate.setSafeOnClickListener {
                // Clicks do nothing while the fragment has no activity. The three remote-config
                // values passed to displayTimeBasedOrOddInterstitial are the main interstitial
                // flag, the time-based flag and the time value converted to Int. The trailing
                // lambda holds this tile's navigation and analytics.
                activity?.let { activity ->
                    activity.displayTimeBasedOrOddInterstitial(
                        remoteViewModel.getRemoteConfig(activity).mainInterstitial.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.time.toInt()
                    ) {
                        // Navigation goes through navigateAfterAttached, while the analytics call
                        // below runs directly in the ad callback, outside that wrapper.
                        navigateAfterAttached {
                            findNavController().navigate(
                                MoreFragmentDirections.actionMoreFragmentToTranslateVoiceFragment()
                            )
                        }
                        // Logs this tile's pair of event strings, with the host activity as the
                        // context.
                        SpeechApplication.firebaseAnalytics(
                            "from_more_record_voice",
                            "from_more_to_record_voice",
                            containerActivity
                        )
                    }
                }
            }

            // This tile opens the dictionary screen, using the same ad-then-navigate flow as the
            // tile above.
            binding.conVideoTr.setSafeOnClickListener {
                activity?.let { activity ->
                    activity.displayTimeBasedOrOddInterstitial(
                        remoteViewModel.getRemoteConfig(activity).mainInterstitial.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.time.toInt()
                    ) {
                        navigateAfterAttached {
                            findNavController().navigate(
                                MoreFragmentDirections.actionMoreFragmentToDictionaryFragment()
                            )
                        }
                        SpeechApplication.firebaseAnalytics(
                            "from_more_dictionary",
                            "from_more_to_dictionary",
                            containerActivity
                        )
                    }
                }
            }

            // The text translation tile follows the same flow and logs its own event pair after
            // the navigate request.
            binding.conTextTr.setSafeOnClickListener {
                activity?.let { activity ->
                    activity.displayTimeBasedOrOddInterstitial(
                        remoteViewModel.getRemoteConfig(activity).mainInterstitial.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.time.toInt()
                    ) {
                        navigateAfterAttached {
                            findNavController().navigate(
                                MoreFragmentDirections.actionMoreFragmentToTextTranslationFragment()
                            )
                        }
                        SpeechApplication.firebaseAnalytics(
                            "from_more_text_translate",
                            "from_more_to_text_translate",
                            containerActivity
                        )
                    }
                }

            }

            // The notes tile goes through the same ad step but logs no analytics event.
            binding.cvNotes.setSafeOnClickListener {
                activity?.let { activity ->
                    activity.displayTimeBasedOrOddInterstitial(
                        remoteViewModel.getRemoteConfig(activity).mainInterstitial.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.isTrue,
                        remoteViewModel.getRemoteConfig(activity).timeBasedAds.time.toInt()
                    ) {
                        navigateAfterAttached {
                            findNavController()
                                .navigate(MoreFragmentDirections.actionMoreFragmentToSavedNotesFragment())
                        }

                    }
                }
            }
        }
    }

    /**
     * Fills adLayout with a native ad or leaves it untouched. The library also receives the
     * purchase state and the nativeMore flag, so it can choose not to show an ad even when this
     * method requests one.
     */
    private fun loadNativeAD() {
        // Returns before touching the binding or the activity when the fragment is not attached.
        if (!isAdded) {
            return
        }
        // The native ad is requested only when the remote bannerHome flag is false. When that flag
        // is true, adLayout keeps whatever visibility the layout gives it.
        activity?.let { activity ->
            if (!remoteViewModel.getRemoteConfig(activity).bannerHome.isTrue){
                // The ad container is made visible before the request. When an ad loads, the
                // shimmer placeholder is hidden and a view is inflated from
                // admob_native_ad_layout. That view is then filled into splashNative using the
                // remote nativeAdColor and seven child views found by ID. If the load fails, the
                // whole container is hidden.
                NativeAds.getInstance()
                    .loadNativeAd(
                        activity,
                        activity.getString(R.string.native_more_native_speech),
                        isAlreadyPurchased = Preferences.prefsInstance.isPurchased(),
                        isAdOnRemotely = remoteViewModel.getRemoteConfig(containerActivity).nativeMore.isTrue,
                        adRevenueConfig = Pair(first = true, second = firebaseInstance),
                        toDoBeforeAdRequest = {
                            binding.adLayout.root.beVisible()
                        },
                        onAdLoaded = { mNativeAd: NativeAd ->
                            binding.adLayout.shimmerView.beGone()
                            val adView = NativeAds.getInstance()
                                .createNativeAdView(activity, R.layout.admob_native_ad_layout)
                            NativeAds.getInstance().populateNativeAdView(binding.adLayout.splashNative, remoteViewModel.getRemoteConfig(activity).nativeAdColor.color, mNativeAd,adView, AdElements(
                                adView.findViewById(R.id.ad_star),
                                adView.findViewById(R.id.ad_media),
                                adView.findViewById(R.id.ad_headline),
                                adView.findViewById(R.id.ad_call_to_action),
                                adView.findViewById(R.id.ad_app_icon),
                                adView.findViewById(R.id.ad_body),
                                adView.findViewById(R.id.tv_ad)
                            ))

                        },
                        onFailure = {
                            binding.adLayout.root.beGone()

                        }
                    )
            }
        }
    }
}
