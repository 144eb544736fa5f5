/*
 * Pages a ViewPager through a list of layout resources, inflating each page on demand and adding
 * it to the container. The page with the layout onboarding_layout_native_ad instead gets a native
 * ad rendered into its ad frame when an ad is available. Setting layoutResList or nativeAd calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, every existing page is
 * destroyed and re-created, so an ad that arrives after the pages were built still appears. Each
 * page object is its own root view, which isViewFromObject and destroyItem rely on.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.example.speechtotext.R
import com.example.speechtotext.databinding.OnboardingLayoutNativeAdBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds

class OnboardingPagerAdapter(private val activity: Activity) : PagerAdapter() {

    /**
     * Starts empty, so the pager has no pages until a list is assigned.
     */
    var layoutResList: List<Int> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Stays null until an ad is assigned; while null the ad page is inflated but left without an
     * ad.
     */
    var nativeAd: NativeAd? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = layoutResList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutRes = layoutResList[position]
        val view: View

        // Pages are told apart only by their layout resource id, so every entry equal to that id
        // becomes an ad page.
        if (layoutRes == R.layout.onboarding_layout_native_ad) {
            val binding = OnboardingLayoutNativeAdBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )

            // Bind native ad data only if the layout is for native ad
                bindNativeAd(binding, activity, nativeAd)

            view = binding.root
        } else {
            // Inflate other layouts without data binding
            view = LayoutInflater.from(container.context).inflate(layoutRes, container, false)
        }

        // The view must be in the container before it is returned, since destroyItem later removes
        // that same object.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Each call builds a new ad view from full_screen_native_ad_layout, finds its element views
     * inside that new view rather than in the page binding, and hands it to the library to show in
     * nativeAdFrameSmall.
     */
    private fun bindNativeAd(binding: OnboardingLayoutNativeAdBinding, activity: Activity, nativeAd: NativeAd?) {
        nativeAd ?: return

        val nativeAdView = NativeAds.getInstance().createNativeAdView(
            activity,
            R.layout.full_screen_native_ad_layout
        )
        NativeAds.getInstance().populateNativeAdView(
            binding.nativeAdFrameSmall,
            "#006AD1",
            nativeAd,
            nativeAdView,
            AdElements(
                nativeAdView.findViewById(R.id.ad_stars),
                nativeAdView.findViewById(R.id.ad_media),
                nativeAdView.findViewById(R.id.ad_headline),
                nativeAdView.findViewById(R.id.ad_call_to_action),
                nativeAdView.findViewById(R.id.ad_app_icon),
                nativeAdView.findViewById(R.id.ad_body),
                nativeAdView.findViewById(R.id.tv_ad_text)
            )
        )
    }

    /**
     * Reporting every page as removed makes notifyDataSetChanged rebuild all pages, which also
     * re-creates the ad view each time.
     */
    override fun getItemPosition(`object`: Any): Int {
        // Force a complete refresh of the adapter
        return POSITION_NONE
    }

}
