/*
 * Hosts the saved-notes screen. When it is attached, it keeps a reference to its host activity.
 * When it is created, it records the "savedNotes" state in ConstraintsSpeech. It then inflates its
 * layout through view binding and acts as the click listener for note items.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.databinding.FragmentSavedNotesBinding
import com.example.speechtotext.domain.model.FileOrSpeech
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.NotesItemClickListener
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedNotesFragment : Fragment(), NotesItemClickListener {

    private var _binding: FragmentSavedNotesBinding? = null
    /**
     * Non-null accessor over _binding. Reading it before onCreateView has assigned _binding throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var notesList: ArrayList<SpeechModel>
    private val mainViewModel: MainViewModel by inject()
    private val remoteViewModel: RemoteViewModel by viewModel()
    private var nativeAd: NativeAd? = null
    private val combinedList = ArrayList<FileOrSpeech>()
    private var adCounterSaved = 0
    /**
     * Resolved from the host activity the first time it is read. If the fragment is detached at
     * that moment, lazy caches the null result, so the value stays null for this fragment
     * instance.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }
    private var containerActivity: MainActivityNew? = null
    var navController: NavController? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivityNew.
        containerActivity = context as MainActivityNew
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConstraintsSpeech.setState("savedNotes")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSavedNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNotesOptionItemClick(position: Int, optionView: View) {


    }

    override fun onNotesOptionItemViewClick(position: Int) {

    }

}
