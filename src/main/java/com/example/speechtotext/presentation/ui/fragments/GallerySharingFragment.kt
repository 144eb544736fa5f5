/*
 * Shows the gallery-sharing guide as a pager of three images with a dots indicator. The binding is
 * inflated lazily and returned as the view. In onViewCreated the adapter is attached and the dots
 * are bound to the pager before the gallery drawables are handed over.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.speechtotext.R
import com.example.speechtotext.databinding.FragmentGallerySharingBinding
import com.example.speechtotext.presentation.ui.adapter.guidelineAdapter.ShareGuideLineImageAdapter

class GallerySharingFragment : Fragment() {

    /**
     * Created on first use in onCreateView and reused for as long as this fragment instance
     * exists.
     */
    private val binding by lazy {
        FragmentGallerySharingBinding.inflate(layoutInflater)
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

        val adapter = ShareGuideLineImageAdapter()
        binding.viewPager.adapter = adapter
        val dotsIndicator = binding.dotsIndicator
        // The indicator is bound once the pager already has its adapter, so the dots follow the
        // visible page.
        dotsIndicator.setViewPager2(binding.viewPager)

        val imagePathsList = mutableListOf(
            R.drawable.img_gallery_1,
            R.drawable.img_gallery_2,
            R.drawable.img_gallery_3,
            )
        // The three drawable ids are passed to the adapter as its images, in the order listed.
        adapter.setListOfImages(imagePathsList)
    }

}
