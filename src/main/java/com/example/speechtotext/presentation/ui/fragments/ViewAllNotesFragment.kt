/*
 * Shows speech notes, PDF files and text files together in one list, newest first, with actions to
 * open, share, inspect or delete each item, to delete everything, and to reverse the order. Three
 * LiveData observers each replace only their own kind of entry in combinedList, then re-sort it
 * and rebuild the RecyclerView adapter. Adapter callbacks return positions that index that same
 * combinedList. A native ad is requested once and reused while the list holds at least three
 * entries. onAttach must set containerActivity before onViewCreated uses it.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.convertTimestamp
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.shareDocument
import com.example.speechtotext.core.utils.shareNoteText
import com.example.speechtotext.core.utils.showNativeLayout
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.databinding.FragmentViewAllNotesBinding
import com.example.speechtotext.domain.model.FileOrSpeech
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.NotesAdapterNew
import com.example.speechtotext.presentation.ui.adapter.NotesItemClickListener
import com.example.speechtotext.presentation.ui.components.dialogs.DeleteDialog
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import com.evtavo.office.officereader.AppActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION", "RedundantNullableReturnType")
class ViewAllNotesFragment : Fragment(), NotesItemClickListener {
    /**
     * Set in onAttach by casting the host, so hosting this fragment in any activity other than
     * MainActivityNew throws ClassCastException there.
     */
    private lateinit var containerActivity: MainActivityNew
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val binding by lazy { FragmentViewAllNotesBinding.inflate(layoutInflater) }
    /**
     * Resolved through Koin injection rather than the fragment-scoped viewModel delegate used for
     * remoteViewModel below.
     */
    private val mainViewModel: MainViewModel by inject()
    private val remoteViewModel by viewModel<RemoteViewModel>()
    /**
     * Latest speech list from the allItems observer; only that observer writes it.
     */
    private var notesList: ArrayList<SpeechModel>? = null
    /**
     * Single backing list for the adapter, click callbacks, popups and the reverse button, so
     * adapter positions index into it.
     */
    private val combinedList: MutableList<FileOrSpeech> = mutableListOf()

    /**
     * Stays null if there is no activity when it is first read; it is only passed on as ad revenue
     * config.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy { activity?.let { FirebaseAnalytics.getInstance(it) } }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // containerActivity is already set here because onAttach runs before onViewCreated.
        containerActivity.hideBottomNav()

        initializeClickListeners()
        initializeObserves()

    }

    private fun initializeObserves() {
        mainViewModel.allItems.observe(viewLifecycleOwner) { list ->
            this.notesList = list as ArrayList
            Log.e("TAG", "onViewCreated: changed def ")
            // Only Speech entries are swapped, so PDF and text entries from the other observers
            // survive; e.g. 2 notes + 1 PDF, then 3 new notes, gives 3 notes + 1 PDF.
            combinedList.removeAll { it is FileOrSpeech.Speech }
            combinedList.addAll(list.map { FileOrSpeech.Speech(it) })
            updateCombinedList()
        }

        mainViewModel.pdfFiles.observe(viewLifecycleOwner) { list ->
            Log.e("TAG", "onViewCreated: changed pdf ${list.size}")
            // Same replace-by-kind step as for notes, limited to PDF entries.
            combinedList.removeAll { it is FileOrSpeech.Pdf }
            combinedList.addAll(list.map { FileOrSpeech.Pdf(it) })
            updateCombinedList()
        }

        mainViewModel.txtFiles.observe(viewLifecycleOwner) { list ->
            Log.e("TAG", "onViewCreated: changed text ${list.size} ")
            // Same replace-by-kind step, limited to text file entries.
            combinedList.removeAll { it is FileOrSpeech.Txt }
            combinedList.addAll(list.map { FileOrSpeech.Txt(it) })
            updateCombinedList()
        }
    }

    private fun updateCombinedList() {
        // A list of zero or one entries is already ordered, so sorting is skipped.
        if (combinedList.size > 1) {
            // All three branches must yield one comparable key type for sortByDescending; the
            // largest key comes first, so any earlier reversal is undone on the next update.
            combinedList.sortByDescending {
                when (it) {
                    is FileOrSpeech.Speech -> it.speechModel.date
                    is FileOrSpeech.Pdf -> it.pdfFile.lastModified
                    is FileOrSpeech.Txt -> it.txtFile.lastModified
                }
            }
        }
        // Runs after every observer emission, so the UI is rebuilt up to three times as the
        // initial data arrives.
        updateUI(combinedList)
    }

    private fun updateUI(combinedList: List<FileOrSpeech>) {
        // combinedList is non-null here, so this is only an emptiness check that switches between
        // the empty-state view and the list.
        if (combinedList.isNullOrEmpty()) {
            binding.conNoItemDash.beVisible()
            binding.recyclerviewNotes.beGone()
            binding.conTopSaved.beGone()
        } else {
            binding.conNoItemDash.beGone()
            binding.recyclerviewNotes.beVisible()
            binding.conTopSaved.beVisible()
            // The ad shows only with three or more entries; with 2 entries the ad layout is
            // hidden.
            if (combinedList.size >= 3) {
                loadAndShowNativeAd()
            } else {
                binding.adLayout.root.beGone()
            }
        }

        // A new adapter and layout manager are installed on every update instead of notifying the
        // existing adapter.
        val noteadapter = NotesAdapterNew(combinedList, this@ViewAllNotesFragment)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewNotes.layoutManager = layoutManager
        binding.recyclerviewNotes.adapter = noteadapter
    }

    private fun initializeClickListeners() {
        ConstraintsSpeech.setSafeOnClickListener(binding.imgViewDel) {
            // After confirmation this clears stored notes, then all PDF files, then all text
            // files; the observers above refresh the list when the view model's data changes.
            activity?.let { DeleteDialog(it, activity?.getString(R.string.are_you_sure_you_want_to_delete_all_item)) { mainViewModel.deleteAllItems();mainViewModel.deleteAllPdfFiles(context = containerActivity);mainViewModel.deleteAllTextFiles(context = containerActivity) }.show() }
        }

        ConstraintsSpeech.setSafeOnClickListener(binding.imgViewArrow) {
            if (combinedList.isNotEmpty()) {
                // Toggles between newest-first and oldest-first; the adapter is rebuilt so
                // positions match the reversed list.
                combinedList.reverse()
                val noteadapter = NotesAdapterNew(combinedList, this@ViewAllNotesFragment)
                val layoutManager = LinearLayoutManager(containerActivity)
                binding.recyclerviewNotes.layoutManager = layoutManager
                binding.recyclerviewNotes.adapter = noteadapter
            }
        }
        // The premium view has a click listener with an empty body, so tapping it does nothing.
        ConstraintsSpeech.setSafeOnClickListener(binding.clPremium) {
        }
        ConstraintsSpeech.setSafeOnClickListener(binding.icBack) {
            // popUpTo with inclusive removes this fragment from the back stack, so back from the
            // speak-to-text screen does not return here.
            val navOpt =
                NavOptions.Builder().setPopUpTo(R.id.viewAllNotesFragment, inclusive = true).build()
            navigateAfterAttached {
                findNavController().navigate(
                    ViewAllNotesFragmentDirections.actionViewAllNotesFragmentToSpeakToTextFragment(),
                    navOpt
                )
            }
        }
    }

    override fun onNotesOptionItemClick(position: Int, optionView: View) {
        // position must index combinedList as currently bound to the adapter; the popup acts on
        // the item captured now.
        popUpFun(combinedList[position], optionView)
    }

    override fun onNotesOptionItemViewClick(position: Int) {
        // Each kind opens differently: notes go to the note editor, PDFs to an in-app viewer, text
        // files to a separate activity.
        when (val item = combinedList[position]) {
            is FileOrSpeech.Speech -> {
                navigateAfterAttached {
                    findNavController().navigate(
                        ViewAllNotesFragmentDirections.actionViewAllNotesFragmentToCreateNewNoteFragment(
                            item.speechModel,
                            "viewAllFragment"
                        )
                    )
                }
            }

            is FileOrSpeech.Pdf -> {
                // The receiving destination reads these keys; the size is passed as a string
                // rather than a number.
                val bundle = Bundle()
                bundle.putString("fileName", item.pdfFile.name)
                bundle.putString("filePath", item.pdfFile.path)
                bundle.putString("fileSize", item.pdfFile.size.toString())
                navigateAfterAttached {
                    findNavController().navigate(R.id.PDFViewFragment, bundle)
                }
            }

            is FileOrSpeech.Txt -> {
                activity?.let {
                    // Text files open in AppActivity with their own keys; note "FileName" is
                    // capitalised differently from the PDF bundle's "fileName".
                    ConstraintsSpeech.openActivityWithParameters(
                        it, AppActivity::class.java
                    ) {
                        putString("filePath", item.txtFile.path)
                        putString("FileName", item.txtFile.name)
                    }
                }
            }
        }
    }


    private fun popUpFun(item: FileOrSpeech, optionBtn: View) {
        val inflater =
            optionBtn.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.notes_pop_menu_layout, null)
        // Focusable popup, so a tap outside or back closes it.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.elevation = 10F
        // Shifted 120 pixels left of the option button.
        popupWindow.showAsDropDown(optionBtn, -120, 0)
        val txtInfo = view.findViewById<TextView>(R.id.info)
        val txtShare = view.findViewById<TextView>(R.id.share)
        val txtDelete = view.findViewById<TextView>(R.id.delete)
        ConstraintsSpeech.setSafeOnClickListener(txtInfo) {
            // Dismissed right after opening the dialog, leaving only the info dialog on screen.
            showInfoDialog(containerActivity, containerActivity, item)
            popupWindow.dismiss()
        }
        ConstraintsSpeech.setSafeOnClickListener(txtShare) {
            when (item) {
                is FileOrSpeech.Speech -> {
                    // Notes share their text and title; files below are shared by path.
                    activity?.let { shareNoteText(it, item.speechModel.message, item.speechModel.title) }
                }
                is FileOrSpeech.Pdf -> {
                    shareDocument(containerActivity, item.pdfFile.path, containerActivity)
                }
                is FileOrSpeech.Txt -> {
                    shareDocument(containerActivity, item.txtFile.path, containerActivity)
                }
            }
            popupWindow.dismiss()
        }
        ConstraintsSpeech.setSafeOnClickListener(txtDelete) {
            when (item) {
                is FileOrSpeech.Speech -> {
                    // Deletion happens only from the dialog's confirm callback.
                    activity?.let { DeleteDialog(it) { mainViewModel.deleteItemById(item.speechModel.id) }.show() }
                }
                is FileOrSpeech.Pdf -> {
                    activity?.let { DeleteDialog(it) {
                        val fileName = item.pdfFile.name
                        // PDF and text files are deleted by name, not by full path.
                        mainViewModel.deletePdfFile(fileName,containerActivity)
                    }.show() }
                }
                is FileOrSpeech.Txt -> {
                    activity?.let { DeleteDialog(it) {
                        val fileName = item.txtFile.name
                        mainViewModel.deleteTxtFile(fileName,containerActivity)
                    }.show() }

                }
            }
            // The popup closes at once while any confirmation dialog stays open.
            popupWindow.dismiss()
        }
    }

    private fun showInfoDialog(context: Context?, activity: MainActivityNew, item: FileOrSpeech) {
        // context!! throws if null; the only caller passes containerActivity.
        val alertDialogBuilder = AlertDialog.Builder(context!!)
        val factory = activity.layoutInflater
        val customView: View = factory.inflate(R.layout.info_dialog, null)
        alertDialogBuilder.setView(customView)
        val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        val tvLstMod = customView.findViewById<TextView>(R.id.tvLstMod)
        val tvOk = customView.findViewById<TextView>(R.id.tvOkay)

        when (item) {
            is FileOrSpeech.Speech -> {
                tvTitle.text = item.speechModel.title
                // Note timestamps are formatted with convertTimestamp, while file entries show
                // lastModified as it is.
                tvLstMod.text = item.speechModel.date.convertTimestamp()
            }
            is FileOrSpeech.Pdf -> {
                tvTitle.text = item.pdfFile.name
                tvLstMod.text = item.pdfFile.lastModified
            }
            is FileOrSpeech.Txt -> {
                tvTitle.text = item.txtFile.name
                tvLstMod.text = item.txtFile.lastModified
            }
        }
        val dialog = alertDialogBuilder.create()
        // Transparent window background so the custom layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        tvOk.setOnClickListener { dialog.dismiss() }
        // Both calls set the same listener; the second replaces the first.
        tvOk.setOnClickListener { dialog.dismiss() }
        // Back and outside taps are ignored, so only the OK view closes the dialog.
        dialog.setCancelable(false)
    }


    override fun onResume() {
        super.onResume()
        // The back handler is set again on every resume and pops this fragment.
        setBackPress {
            findNavController().popBackStack()
        }
    }
    private fun loadAndShowNativeAd() {
        // A cached ad is reused, so later list updates do not send new ad requests.
        if (nativeAd != null) {
            showNativeAdOnly()
        } else {
            loadNativeAD()
        }
    }

    /**
     * Set only in onAdLoaded and kept for the fragment's lifetime.
     */
    private var nativeAd: NativeAd? = null

    private fun loadNativeAD() {
        // The callbacks below touch binding and resources, so loading is skipped when the fragment
        // is not attached.
        if (!isAdded) return
        // The purchase flag and remote-config switch are handed to the library to decide on the
        // request; the layout is shown before the request, filled on success, and hidden on
        // failure.
        activity?.let { act ->
            NativeAds.getInstance().loadNativeAd(
                act,
                act.getString(R.string.native_write_speech),
                Preferences.prefsInstance.isPurchased,
                remoteViewModel.getRemoteConfig(containerActivity).nativeViewAllNotes.isTrue(),
                adRevenueConfig = Pair(true, firebaseInstance),
                toDoBeforeAdRequest = {
                    binding.adLayout.root.beVisible()
                },
                onAdLoaded = { ad ->
                    nativeAd = ad
                    binding.adLayout.shimmerView.beGone()
                    val view = NativeAds.getInstance()
                        .createNativeAdView(act, R.layout.admob_native_ad_layout)
                    NativeAds.getInstance().populateNativeAdView(
                        binding.adLayout.splashNative,
                        remoteViewModel.getRemoteConfig(act).nativeAdColor.color,
                        ad,
                        view,
                        AdElements(
                            ratingBar = view.findViewById(R.id.ad_star),
                            mediaView = view.findViewById(R.id.ad_media),
                            headlineView = view.findViewById(R.id.ad_headline),
                            callToActionButton = view.findViewById(R.id.ad_call_to_action),
                            iconView = view.findViewById(R.id.ad_app_icon),
                            bodyView = view.findViewById(R.id.ad_body),
                            advertisementView = view.findViewById(R.id.tv_ad)
                        )
                    )

                },
                onFailure = {
                    binding.adLayout.root.beGone()
                }
            )
        }
    }

    /**
     * Shows the ad layout for the cached ad, again gated by the same remote-config switch.
     */
    private fun showNativeAdOnly() {
        activity?.let { act ->
            act.showNativeLayout(
                binding.adLayout.root,
                remoteViewModel.getRemoteConfig(containerActivity).nativeViewAllNotes.isTrue()
            )
        }
    }
}
