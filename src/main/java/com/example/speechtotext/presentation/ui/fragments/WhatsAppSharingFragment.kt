/*
 * Shows WhatsApp sharing guidance as a swipeable series of three drawable images. The view binding
 * hosts a ViewPager2 that gets a ShareGuideLineImageAdapter, a dots indicator is tied to that
 * pager, and the image list is handed to the adapter once the view exists.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.speechtotext.R
import com.example.speechtotext.databinding.FragmentWhatsAppSharingBinding
import com.example.speechtotext.presentation.ui.adapter.guidelineAdapter.ShareGuideLineImageAdapter

class WhatsAppSharingFragment : Fragment() {
    /**
     * Inflated from the fragment's own layoutInflater on first access, with no parent, then kept
     * for the lifetime of this fragment instance.
     */
    private val binding by lazy {
        FragmentWhatsAppSharingBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shareGuideLineImageAdapter = ShareGuideLineImageAdapter()
        binding.viewPager.adapter = shareGuideLineImageAdapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        shareGuideLineImageAdapter.setListOfImages(
            mutableListOf(
                R.drawable.img_whatsapp_1,
                R.drawable.img_whatsapp_2,
                R.drawable.img_whatsapp_3,
            )
        )
    }

}
