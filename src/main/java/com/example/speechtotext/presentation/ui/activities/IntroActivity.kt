/*
 * Runs the onboarding pager, building the page list from remote config, network state and purchase
 * status. It loads at most one native ad and opens PermissionsActivity after the last page or on
 * back. A full-screen ad goes to the pager adapter for its own page, while a small ad is cached in
 * smallNativeAd and drawn into the shared adLayout container. Page selection decides which
 * controls and which ad container are visible. layoutList has to run before the adapter receives
 * onboardingList.
 */
package com.example.speechtotext.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.showNativeLayout
import com.example.speechtotext.databinding.ActivityIntroBinding
import com.example.speechtotext.presentation.ui.adapter.OnboardingPagerAdapter
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import com.library.sdk.admob.isInternetAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : BaseActivity() {

    /**
     * Kept so that going back to a text page can redraw the small ad without a new request; it is
     * null until an ad loads and again after a failure.
     */
    private var smallNativeAd: NativeAd? = null
    private val binding by lazy {
        ActivityIntroBinding.inflate(layoutInflater)
    }
    private val remoteViewModel by viewModel<RemoteViewModel>()
    /**
     * Layout resource ids in page order; both the adapter and handlePageChange index pages by this
     * list.
     */
    private var onboardingList: List<Int> = ArrayList()
    private val mOnboardingAdapter by lazy { OnboardingPagerAdapter(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        layoutList()
        // The full-screen flag wins: when it is on, no small ad is requested at all.
        if (remoteViewModel.getRemoteConfig(this).onBoardingFullScreenNativeAd.isTrue())
            loadFullScreenNativeAD()
        else if (remoteViewModel.getRemoteConfig(this)
                .onBoardingSmallNativeAd.isTrue()
        )
            loadSmallAndShowNativeAD()

        binding.viewPager.adapter = mOnboardingAdapter
        // Takes the list built by layoutList above, so that call has to stay before this line.
        mOnboardingAdapter.layoutResList = onboardingList
        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.next.setOnClickListener {

            // Example: with three pages, Next on index 2 gives 3, which equals the size and opens
            // the permissions screen instead of scrolling.
            val nextIndex = getItem(+1)
            if (nextIndex < onboardingList.size) {
                binding.viewPager.setCurrentItem(nextIndex)
            } else {
                launchHomeScreen()
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // nothing need handle here
            }

            override fun onPageSelected(position: Int) {
                handlePageChange(position, onboardingList)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // nothing need handle here
            }
        })
    }

    /**
     * Visibility is chosen by the layout id at the selected index, not by the index, because the
     * ad page appears only in some lists. The ad page hides the dots, the Next button and the
     * small ad container, and the other pages show them again.
     */
    private fun handlePageChange(position: Int, layoutTypeList: List<Int>) {
        when (layoutTypeList[position]) {
            R.layout.welcome_one -> {
                binding.apply {
                    next.beVisible()
                    dotsIndicator.beVisible()
                    tvNext.text = getString(R.string.next)
                    tvNext.beVisible()
                    visibleSmallNativeAdIfFullScreenAdIsOff()
                }
            }

            R.layout.welcome_two -> {
                binding.apply {
                    next.beVisible()
                    dotsIndicator.beVisible()
                    tvNext.text = getString(R.string.next)
                    tvNext.beVisible()
                    visibleSmallNativeAdIfFullScreenAdIsOff()
                }
            }

            R.layout.onboarding_layout_native_ad -> {
                binding.apply {
                    adLayout.root.beGone()
                    dotsIndicator.beGone()
                    next.beGone()
                }
            }

            R.layout.welcome_three -> {
                binding.apply {
                    next.beVisible()
                    dotsIndicator.beVisible()
                    // Only this page labels the button as done; it is always the last page, so the
                    // size check in the click listener then leads to launchHomeScreen.
                    tvNext.text = getString(R.string.done)
                    tvNext.beVisible()
                    visibleSmallNativeAdIfFullScreenAdIsOff()
                }

            }
        }
    }

    private fun visibleSmallNativeAdIfFullScreenAdIsOff() {

        // Skipped under the full-screen flag; otherwise showNativeLayout gets the small-ad flag
        // and a callback that redraws from the cached ad, which may still be null.
        if (remoteViewModel.getRemoteConfig(this).onBoardingFullScreenNativeAd.isTrue().not()) {
            showNativeLayout(
                binding.adLayout.root,
                remoteViewModel.getRemoteConfig(this)
                    .onBoardingSmallNativeAd.isTrue()
            ) {
                populateSmallAd(smallNativeAd)
            }
        }

    }

    private fun launchHomeScreen() {
        val intent = Intent(this, PermissionsActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing PermissionsActivity in the task is brought
        // forward and the activities above it are finished, instead of a new instance being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    private fun layoutList() {
        val list = mutableListOf(
            R.layout.welcome_one,
            R.layout.welcome_two,
        )
        // The ad page needs the remote flag, a connection and no purchase. The semicolon ends the
        // if, so welcome_three is always appended. Example: all three true gives one, two, ad,
        // three; otherwise one, two, three.
        if (remoteViewModel.getRemoteConfig(this)
                .onBoardingFullScreenNativeAd.isTrue() && isInternetAvailable(this) && Preferences.prefsInstance.isPurchased().not()
        ) list.add(R.layout.onboarding_layout_native_ad);list.add(R.layout.welcome_three)

        onboardingList = list
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        launchHomeScreen()
    }


    private fun loadFullScreenNativeAD() {
        // The result only reaches the pager adapter. A failure clears the adapter's ad, while the
        // ad page itself stays in onboardingList.
        NativeAds.instance.loadNativeAd(this,
            getString(R.string.admob_full_native_ad_onboarding),
            isAlreadyPurchased = Preferences.prefsInstance.isPurchased(),
            isAdOnRemotely = remoteViewModel.getRemoteConfig(this)
                .onBoardingFullScreenNativeAd.isTrue(),
            adRevenueConfig = Pair(true, firebaseInstance),
            toDoBeforeAdRequest = {

            },
            onAdLoaded = {
                mOnboardingAdapter.nativeAd = it
            }, onFailure = {
                mOnboardingAdapter.nativeAd = null
            })

    }

    private fun loadSmallAndShowNativeAD() {
        // The container is shown before the request and hidden again on failure; a loaded ad is
        // cached for later page changes and drawn right away.
        NativeAds.instance.loadNativeAd(this,
            getString(R.string.admob_small_native_ad_onboarding),
            isAlreadyPurchased = Preferences.prefsInstance.isPurchased(),
            isAdOnRemotely = remoteViewModel.getRemoteConfig(this)
                .onBoardingSmallNativeAd.isTrue(),
            adRevenueConfig = Pair(true, firebaseInstance),
            toDoBeforeAdRequest = {
                binding.adLayout.root.beVisible()
            },
            onAdLoaded = {
                smallNativeAd = it
                populateSmallAd(it)
            }, onFailure = {
                smallNativeAd = null
                binding.adLayout.root.beGone()
            })

    }

    private fun populateSmallAd(ad: NativeAd?) {
        // Stops the small ad from being drawn while the full-screen flow is active, even if a
        // callback still reaches this method.
        if (remoteViewModel.getRemoteConfig(this).onBoardingFullScreenNativeAd.isTrue()) return
        val nativeLayoutView = NativeAds.instance.createNativeAdView(
            activity = this, R.layout.admob_native_ad_layout
        )
        // With a null ad nothing is bound into splashNative. Otherwise the listed ids tie the
        // inflated layout's views to the ad, tinted with the remote nativeAdColor.
        ad?.let {
            NativeAds.instance.populateNativeAdView(
                frameLayout = binding.adLayout.splashNative,
                nativeColor = remoteViewModel.getRemoteConfig(this).nativeAdColor.color,
                nativeAd = ad,
                adView = nativeLayoutView,
                adElements = AdElements(
                    ratingBar = nativeLayoutView.findViewById(R.id.ad_star),
                    mediaView = nativeLayoutView.findViewById(R.id.ad_media),
                    headlineView = nativeLayoutView.findViewById(R.id.ad_headline),
                    callToActionButton = nativeLayoutView.findViewById(R.id.ad_call_to_action),
                    iconView = nativeLayoutView.findViewById(R.id.ad_app_icon),
                    bodyView = nativeLayoutView.findViewById(R.id.ad_body),
                    advertisementView = nativeLayoutView.findViewById(R.id.tv_ad)

                )
            )
        }


    }


}
