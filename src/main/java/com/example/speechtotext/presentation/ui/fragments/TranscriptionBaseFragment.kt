/*
 * Base fragment that gives subclasses a transcription view model shared with the hosting activity,
 * a remote view model scoped to this fragment, and an analytics instance created on first use.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.fragment.app.Fragment
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class TranscriptionBaseFragment : Fragment() {

    val mTranscriptionViewModel: TranscriptionViewModel by sharedViewModel()
    val remoteViewModel: RemoteViewModel by viewModel()


    /**
     * Yields null if first read while no activity is attached, and lazy keeps that null for later
     * reads.
     */
    val firebaseInstance by lazy {
        activity?.let {
            FirebaseAnalytics.getInstance(it)
        }
    }

}
