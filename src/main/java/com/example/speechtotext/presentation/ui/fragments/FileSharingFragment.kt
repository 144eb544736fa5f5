/*
 * Shows a swipeable pager of three file-sharing guide images with a dots indicator under it. The
 * binding is inflated lazily and its root is returned as the fragment's view. Once the view
 * exists, the pager gets its adapter, the dots are linked to the pager, and then the image list is
 * passed in.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.speechtotext.R
import com.example.speechtotext.databinding.FragmentFileSharingBinding
import com.example.speechtotext.presentation.ui.adapter.guidelineAdapter.ShareGuideLineImageAdapter

class FileSharingFragment : Fragment() {

    /**
     * Inflated on first access, which happens in onCreateView, and then kept for the fragment's
     * whole life.
     */
    private val binding by lazy {
        FragmentFileSharingBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ShareGuideLineImageAdapter()
        binding.viewPager.adapter = adapter
        val dotsIndicator = binding.dotsIndicator
        // Links the dots to the pager after the adapter is attached, so the dots follow the page
        // being shown.
        dotsIndicator.setViewPager2(binding.viewPager)

        val imagePathsList = mutableListOf(
            R.drawable.img_file_1,
            R.drawable.img_file_2,
            R.drawable.img_file_3,
            )
        // The three drawable resource ids are the images the adapter displays, in this order.
        adapter.setListOfImages(imagePathsList)
    }


}
