/*
 * Shows a three-page guide in a view pager with labelled tabs, hides the host activity's bottom
 * navigation, and applies a premium-status check to one layout. The host activity is stored in
 * onAttach, and the binding is created on first use and returned as the view. onViewCreated then
 * sets up the tabs, the premium view and the back arrow. The back arrow and the back-press handler
 * set in onResume both pop the navigation back stack.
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
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.databinding.FragmentShareGuideBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.guidelineAdapter.ShareGuidelineViewPagerFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator

class ShareGuideFragment : Fragment() {
    private lateinit var containerActivity: MainActivityNew

    /**
     * The binding is created on first access and kept for this fragment instance, so each call to
     * onCreateView returns the same root view.
     */
    private val binding : FragmentShareGuideBinding by lazy {
        FragmentShareGuideBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException under any other host activity; hideBottomNav relies
        // on this reference.
        this.containerActivity = context as MainActivityNew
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

        // onAttach always runs before this, so the lateinit field is already set here.
        containerActivity.hideBottomNav()

        initializeTabLayout();
        activity?.let { it.checkPremiumStatus(binding.clPremium) }

        with(ConstraintsSpeech) {
            binding.icBack.setSafeOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun initializeTabLayout() {
        val tabsNames: Array<String> = arrayOf(
            getString(R.string.whatsApp),
            getString(R.string.gallery),
            getString(R.string.file),
        )

        // The child fragment manager nests the pages inside this fragment, and this fragment's
        // lifecycle drives them.
        val adapter = ShareGuidelineViewPagerFragmentAdapter(this@ShareGuideFragment.childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so pages change only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false
        // The tab label comes from the position, so position 0 shows the whatsApp string. Only
        // three names exist, so position 3 or higher would throw.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tabs, positions ->
            tabs.text = tabsNames[positions]
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on each resume.
        setBackPress {
            findNavController().popBackStack()
        }
    }
}
