/*
 * Runs the home dashboard inside MainActivityNew, routing taps on feature tiles to other screens
 * and loading a native ad into the layout. onAttach stores the host activity, and onViewCreated
 * then shows the bottom navigation, starts the ad load and wires every click listener. Most tiles
 * pass their action as the trailing lambda of displayTimeBasedOrOddInterstitial, using flags read
 * from RemoteViewModel's remote config. The media tile opens a picker sheet. The sheet fires one
 * of two result launchers, whose returned URI goes as a string argument to the next destination.
 * Every navigation is wrapped in navigateAfterAttached, rechecks isAdded and view, and is posted
 * to the view before calling findNavController.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.checkPermissionIfGranted
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.getPermission
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.pickAudioFormDevice
import com.example.speechtotext.core.utils.pickVideoFormDevice
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.FragmentDashboardBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.activities.NotificationActivity
import com.example.speechtotext.presentation.ui.components.bottomsheets.PickMediaFileBottomSheet
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import com.permissionx.guolindev.PermissionX
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : Fragment() {

    /**
     * Set only in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var containerActivity: MainActivityNew
    private val remoteViewModel by viewModel<RemoteViewModel>()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts,
     * which the Activity Result API requires. The result goes to the transcription options screen.
     */
    private val audioResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick or a result with no data URI does nothing.
            result.data?.data?.let { uri ->
                navigateAfterAttached {
                    // The fragment can be detached or lose its view while the picker is open. The
                    // check skips navigation in that case, and view.post defers the navigate call
                    // to the view's message queue.
                    if (isAdded && view != null) {
                        view?.post {
                            findNavController().navigate(
                                DashboardFragmentDirections.actionHomeFragmentToOptionsBeforeTranscriptionFragment(uri.toString())
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a picked video. The URI goes to the video-to-audio screen only when its duration
     * passes the limit.
     */
    private val videoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The duration is in milliseconds. 30 * 60 * 1000 is 1,800,000, so a 25-minute clip
            // (1,500,000) passes and a 31-minute clip (1,860,000) is rejected. An unreadable file
            // yields 0 and also passes.
            result.data?.data?.let { uri ->
                val duration = getVideoDuration(uri)
                // Only videos up to 30 minutes are accepted
                if (duration <= 30 * 60 * 1000) {
                    navigateAfterAttached {
                        if (isAdded && view != null) {
                            view?.post {
                                findNavController().navigate(
                                    DashboardFragmentDirections.actionHomeFragmentToConvertVideoToAudioFragment(uri.toString())
                                )
                            }
                        }
                    }
                } else {
                    // Rejected videos only get a short toast, and the user stays on the dashboard.
                    Toast.makeText(requireContext(), "Video must be 30 minutes or less", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivityNew.
        containerActivity = context as MainActivityNew
    }

    /**
     * Lazy, so the binding is inflated once per fragment instance, and the same root is returned
     * if onCreateView runs again.
     */
    private val binding by lazy {
        FragmentDashboardBinding.inflate(layoutInflater)
    }

    /**
     * Resolves to null if the fragment has no activity on first access, and stays null afterwards
     * because the lazy value is cached.
     */
    val firebaseInstance by lazy { activity?.let { FirebaseAnalytics.getInstance(it) }}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so showBottomNav runs after the current layout pass rather than during view
        // creation.
        view.post {
            containerActivity.showBottomNav()
        }

        loadNativeAD()

        setOnClickListener(binding)
    }

    private fun setOnClickListener(binding: FragmentDashboardBinding) {
        // Passes the premium container to checkPremiumStatus before any listener is wired.
        activity?.let { checkPremiumStatus(it, binding.clPremium) }

        binding.icDrawer.setOnClickListener {
            containerActivity.openDrawer()
        }

        binding.clSpeechToText.setSafeOnClickListener {
          activity?.let{

              // Each tap reads the remote config three times: the main interstitial flag, the
              // time-based flag and the time value converted with toInt() as the frequency. The
              // lambda holds what the tile does.
              displayTimeBasedOrOddInterstitial(
                  activity = it,
                  isFeatureRemoteEnabled = remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue(),
                  isTimeBasedEnabled = remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue(),
                  frequency = remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt()
              ) {
                  // Only exceptions thrown while scheduling are caught here, and they are logged
                  // under the NavigationError tag.
                  try {
                      navigateAfterAttached {
                          if (isAdded && view != null) {
                              view?.post {
                                  findNavController().navigate(
                                      DashboardFragmentDirections.actionHomeFragmentToSpeakToTextFragment()
                                  )
                              }
                          }
                      }
                  } catch (e: IllegalArgumentException) {
                      Log.e("NavigationError", "Cannot navigate to SpeakToTextFragment: ${e.message}")
                  }
              }
          }
        }

        binding.icNotification.setSafeOnClickListener {
            activity?.let { activity ->

                if (activity.checkPermissionIfGranted(Manifest.permission.POST_NOTIFICATIONS)){
                    displayTimeBasedOrOddInterstitial(
                        activity = activity,
                        isFeatureRemoteEnabled = remoteViewModel.getRemoteConfig(activity).mainInterstitial.isTrue(),
                        isTimeBasedEnabled = remoteViewModel.getRemoteConfig(activity).timeBasedAds.isTrue(),
                        frequency = remoteViewModel.getRemoteConfig(activity).timeBasedAds.time.toInt()
                    ){
                        startActivity(Intent(activity, NotificationActivity::class.java))
                    }
                }
                else{
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older
                    // versions skip the request. The callback is empty, so after granting the user
                    // must tap again to open notifications.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        PermissionX.init(activity).getPermission(Manifest.permission.POST_NOTIFICATIONS){ }
                    }
                }

            }
        }
        // Opens the recording screen through the same interstitial gate and attached-view checks.
        binding.clRecord.setSafeOnClickListener {
            activity?.let {

                displayTimeBasedOrOddInterstitial(
                    activity = it,
                    isFeatureRemoteEnabled = remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue(),
                    isTimeBasedEnabled = remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue(),
                    frequency = remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt()
                ) {
                    navigateAfterAttached {
                        if (isAdded && view != null) {
                            view?.post {
                                findNavController().navigate(
                                    DashboardFragmentDirections.actionHomeFragmentToSaveRecordingFragment()
                                )
                            }
                        }
                    }
                }
            }
        }
        // Opens the share guide screen using the same pattern.
        binding.clShare.setSafeOnClickListener {
            activity?.let {

                displayTimeBasedOrOddInterstitial(
                    activity = it,
                    isFeatureRemoteEnabled = remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue(),
                    isTimeBasedEnabled = remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue(),
                    frequency = remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt()
                ) {
                    navigateAfterAttached {
                        if (isAdded && view != null) {
                            view?.post {
                                findNavController().navigate(DashboardFragmentDirections.actionHomeFragmentToShareGuideFragment())
                            }
                        }
                    }
                }
            }
        }

        // No interstitial here. The sheet's two listeners pick the launcher, and each launches the
        // intent built by pickAudioFormDevice or pickVideoFormDevice on the host activity.
        binding.clMusic.setSafeOnClickListener {

            activity?.let {
                PickMediaFileBottomSheet(
                    context = it,
                    selectAudioListener = {
                        audioResultLauncher.launch(requireActivity().pickAudioFormDevice())
                    },
                    selectVideoListener = {
                        videoResultLauncher.launch(requireActivity().pickVideoFormDevice())
                    }
                ).show()
            }
        }

    }

    /**
     * Reads the container duration metadata, a millisecond count as a string, and converts it to
     * Long.
     */
    private fun getVideoDuration(uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(requireContext(), uri)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration key returns 0 instead of throwing.
            time?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as an unreadable URI or a non-numeric value, is printed and
            // reported as 0.
            0
        } finally {
            // Releasing in finally frees the retriever on both the success and failure paths.
            retriever.release()
        }
    }

    private fun loadNativeAD() {
        // Skips the load when the fragment is no longer added, since the callbacks below touch the
        // binding.
        if (!isAdded) return

        activity?.let { activity ->
            if (!remoteViewModel.getRemoteConfig(activity).bannerHome.isTrue()) {
                NativeAds.getInstance().loadNativeAd(
                    activity,
                    activity.getString(R.string.native_home_speech),
                    Preferences.getPrefsInstance().isPurchased,
                    remoteViewModel.getRemoteConfig(containerActivity).nativeHome.isTrue(),
                    Pair(true, firebaseInstance),
                    toDoBeforeAdRequest = {
                        beVisible(binding.adLayout.root)
                    },
                    onAdLoaded = { it ->
                        beGone(binding.adLayout.shimmerView)
                        val nativeAdView = NativeAds.getInstance().createNativeAdView(activity, R.layout.admob_native_ad_layout_without_media)
                        NativeAds.getInstance().populateNativeAdView(
                            binding.adLayout.splashNative,
                            remoteViewModel.getRemoteConfig(activity).nativeAdColor.color,
                            it,
                            nativeAdView,
                            AdElements(
                                nativeAdView.findViewById(R.id.ad_star),
                                nativeAdView.findViewById(R.id.ad_media),
                                nativeAdView.findViewById(R.id.ad_headline),
                                nativeAdView.findViewById(R.id.ad_call_to_action),
                                nativeAdView.findViewById(R.id.ad_app_icon),
                                nativeAdView.findViewById(R.id.ad_body),
                                nativeAdView.findViewById(R.id.tv_ad),
                            )
                        )
                    },
                    onFailure = {
                        beGone(binding.adLayout.root)
                    }
                )
            }
        }
    }

}
