/*
 * Feeds a ViewPager2 with the three pages of a transcription screen in fixed order: transcript
 * text, summary and AI chat. The view model is held as a constructor property.
 */
package com.example.speechtotext.presentation.ui.adapter.transcriptionadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.speechtotext.presentation.ui.fragments.AiChatFragment
import com.example.speechtotext.presentation.ui.fragments.ShowTranscribeTextFragment
import com.example.speechtotext.presentation.ui.fragments.SummaryFragment
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel

class TranscribeViewPagerFragmentAdapter(private val mTranscriptionViewModel : TranscriptionViewModel,
                                         fragmentManager: FragmentManager,
                                         lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Positions 0 to 2 each match a branch in createFragment. Raising this count without adding a
     * branch would make the new position throw IllegalArgumentException.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Each call builds a new fragment. FragmentStateAdapter, not this class, keeps track of
     * created pages and their saved state.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ShowTranscribeTextFragment()
            1 -> SummaryFragment()
            2 -> AiChatFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
