/*
 * Feeds a ViewPager2 with three sharing-guideline pages in fixed order: WhatsApp, gallery and file
 * sharing. FragmentStateAdapter asks createFragment for each position below the count and saves
 * and restores the pages' state itself.
 */
package com.example.speechtotext.presentation.ui.adapter.guidelineAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.speechtotext.presentation.ui.fragments.FileSharingFragment
import com.example.speechtotext.presentation.ui.fragments.GallerySharingFragment
import com.example.speechtotext.presentation.ui.fragments.WhatsAppSharingFragment

class ShareGuidelineViewPagerFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This count must equal the number of branches in createFragment. A higher count would reach
     * the else branch and throw.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> WhatsAppSharingFragment()
            1 -> GallerySharingFragment()
            2 -> FileSharingFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
}
