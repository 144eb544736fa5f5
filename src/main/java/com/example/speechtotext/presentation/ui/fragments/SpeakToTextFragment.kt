/*
 * Merges saved speech notes, PDF files and text files from MainViewModel into one list, sorts it
 * newest first and shows it in a RecyclerView, with an empty state when nothing exists. Three
 * LiveData observers each replace only their own kind of entry in combinedList and then call
 * updateCombinedList, which sorts the list and rebuilds the adapter through updateUI. Row taps
 * come back through NotesItemClickListener as positions into combinedList, so the adapter and that
 * list must stay in step. Opening the editor or the saved-notes screen first goes through an
 * interstitial helper configured by RemoteViewModel. A native ad is loaded once and reused
 * whenever the list holds three or more entries.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.openActivityWithParameters
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.convertTimestamp
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.shareDocument
import com.example.speechtotext.core.utils.shareNoteText
import com.example.speechtotext.core.utils.showNativeLayout
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.databinding.FragmentSpeakToTextBinding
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

/**
 * Registers itself with each NotesAdapterNew as the click listener, so every option or row tap
 * arrives as an index into combinedList as it is currently ordered.
 */
class SpeakToTextFragment : Fragment(),
    NotesItemClickListener {

    /**
     * Assigned in onAttach by casting the host context, so the fragment must be hosted by
     * MainActivityNew or the cast throws ClassCastException.
     */
    private lateinit var containerActivity: MainActivityNew

    private var notesList: ArrayList<SpeechModel>? = null
    /**
     * Refreshed on every onStart, so a purchase made while the user was away hides the premium
     * banner on return; nothing here shows the banner again.
     */
    private var isPurchased: Boolean = false
    /**
     * Created on first access through layoutInflater and then kept, so every call to onCreateView
     * returns the same root view.
     */
    private val binding by lazy { FragmentSpeakToTextBinding.inflate(layoutInflater) }
    /**
     * MainViewModel is resolved through Koin's inject, while RemoteViewModel is bound through
     * Koin's viewModel delegate.
     */
    private val mainViewModel by inject<MainViewModel>()
    private val remoteViewModel: RemoteViewModel by viewModel()
    /**
     * Single backing list shared by all three observers, the arrow toggle and the click callbacks;
     * each adapter is handed this list itself, not a copy.
     */
    private val combinedList = mutableListOf<FileOrSpeech>()
    /**
     * Cached after the first successful load, so later list updates redisplay this ad through
     * showNativeAdOnly instead of requesting a new one.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Null if no activity is attached on first access, and lazy keeps that first result, null
     * included; it is passed to the ad loader.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy { activity?.let { FirebaseAnalytics.getInstance(it) } }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onStart() {
        super.onStart()
        isPurchased = Preferences.prefsInstance.isPurchased()
        if (isPurchased){
            binding.clPremium.beGone()}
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
        containerActivity.hideBottomNav()
        initializeClickListeners()
        // Observers are bound to viewLifecycleOwner, so LiveData delivers the current values once
        // the view reaches STARTED and stops when the view is destroyed.
        initializeObserves()
    }

    private fun initializeObserves() {

        mainViewModel.todayItems.observe(viewLifecycleOwner) { items ->
            notesList = items as ArrayList<SpeechModel>
            Log.e("TAG", "onViewCreated: changed def ")
            // Drops only the old Speech entries before adding the new ones, so PDF and text
            // entries survive and speeches are never duplicated; with two speeches and one PDF, a
            // new emission of three speeches leaves three speeches and one PDF.
            combinedList.removeAll { it is FileOrSpeech.Speech }
            combinedList.addAll(items.map { FileOrSpeech.Speech(it) })
            updateCombinedList()

        }

        mainViewModel.pdfFiles.observe(viewLifecycleOwner) { pdfFiles ->
            Log.e("TAG", "onViewCreated: changed pdf " + pdfFiles.size )
            // Same replace-by-kind step for PDF entries, so the three sources can emit in any
            // order without losing each other's items.
            combinedList.removeAll { it is FileOrSpeech.Pdf }
            combinedList.addAll(pdfFiles.map { FileOrSpeech.Pdf(it) })
            updateCombinedList()
        }

        mainViewModel.txtFiles.observe(viewLifecycleOwner) { txtFiles ->
            Log.e("TAG", "onViewCreated: changed text " + txtFiles.size + " " )
            // Same replace-by-kind step for text-file entries.
            combinedList.removeAll { it is FileOrSpeech.Txt }
            combinedList.addAll(txtFiles.map { FileOrSpeech.Txt(it) })
            updateCombinedList()
        }
    }

    private fun updateCombinedList() {
        // A list of zero or one entry is already ordered, so sorting is skipped.
        if(combinedList.size>1) {
            // Sorts in place, descending on the speech date or the file lastModified value, so
            // entries of all three kinds interleave by that key.
            combinedList.sortByDescending {
                when (it) {
                    is FileOrSpeech.Speech -> it.speechModel.date
                    is FileOrSpeech.Pdf -> it.pdfFile.lastModified
                    is FileOrSpeech.Txt -> it.txtFile.lastModified
                }
            }
        }

        updateUI(combinedList)
    }


    private fun updateUI(combinedList: List<FileOrSpeech>) {
        // Empty list shows the no-items panel and hides both the list and the history header.
        if (combinedList.isEmpty()) {
            binding.conNoItemDash.beVisible()
            binding.recyclerviewNotes.beGone()
            binding.conHistory.beGone()

        } else {
            binding.conNoItemDash.beGone()
            binding.recyclerviewNotes.beVisible()
            binding.conHistory.beVisible()

            // The ad appears only with at least three entries: two entries hide the ad layout,
            // three either load an ad or reshow the cached one.
            if (combinedList.size >= 3) {
                loadAndShowNativeAd()
            } else {
                binding.adLayout.root.beGone()
            }

        }
        // A fresh adapter and layout manager are attached on every update, so the list redraws
        // from the top each time any of the three sources changes.
        val notesAdapterLatest = NotesAdapterNew(combinedList, this)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewNotes.layoutManager = layoutManager
        binding.recyclerviewNotes.adapter = notesAdapterLatest
    }


    private fun initializeClickListeners() {
        // The new-note tile and the voice FAB share one path into the editor.
        binding.conNewNotes.setSafeOnClickListener {
            activity?.let {
                moveToWriteFragment(it)
            }
        }
        binding.fabVoiceNotes.setSafeOnClickListener {
            activity?.let {
                moveToWriteFragment(it)
            }
        }

        binding.conSavedNotes.setSafeOnClickListener {
            activity?.let {
                // Reads three remote-config values: whether the main interstitial is on, whether
                // time-based mode is on, and its interval converted to Int; navigation runs in the
                // callback passed last.
                it.displayTimeBasedOrOddInterstitial(
                    remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue() ,
                    remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue() ,
                    remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt()
                ){
                    navigateAfterAttached {
                        findNavController().navigate(SpeakToTextFragmentDirections.actionSpeakToTextFragmentToViewAllNotesFragment())

                    }
                }
            }

        }

        binding.imgViewDel.setSafeOnClickListener {
            activity?.let {
                // On confirmation all three stores are cleared; the visible list empties through
                // the observers rather than by editing combinedList here.
                DeleteDialog(it, activity?.getString(R.string.are_you_sure_you_want_to_delete_all_item)) {
                    mainViewModel.deleteAllItems()
                    mainViewModel.deleteAllPdfFiles(containerActivity)
                    mainViewModel.deleteAllTextFiles(containerActivity)
                    // Hidden directly because the emptied list will not reach the three-item ad
                    // threshold.
                    binding.adLayout.root.beGone()

                }.show()
            }
        }


        binding.imgViewArrow.setSafeOnClickListener {
            if(combinedList.isNotEmpty()) {
                // Reverses in place, so one tap turns newest-first into oldest-first and a second
                // tap restores it; the next observer emission sorts the list descending again.
                combinedList.reverse()
                val notesAdapterLatest = NotesAdapterNew(combinedList, this)
                val layoutManager = LinearLayoutManager(containerActivity)
                binding.recyclerviewNotes.layoutManager = layoutManager
                binding.recyclerviewNotes.adapter = notesAdapterLatest
            }
        }

        binding.clPremium.setSafeOnClickListener { }

        // The back icon and the system back handler set in onResume lead to the same navigation.
        binding.icBack.setSafeOnClickListener { fragmentBackPress() }


    }


    private fun moveToWriteFragment(it: Activity) {
        // Passes null in place of a SpeechModel, unlike opening an existing speech row, together
        // with the same source tag.
        it.displayTimeBasedOrOddInterstitial(remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue() , remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue() , remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt()){
            navigateAfterAttached {
                findNavController().navigate(SpeakToTextFragmentDirections.actionSpeakToTextFragmentToCreateNewNoteFragment(null,"speakToTextFragment"))
            }
        }

    }

    private fun fragmentBackPress() {
        // popUpTo this destination with inclusive true removes this fragment from the back stack
        // as Home opens, so back from Home does not return here.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.speakToTextFragment, true).build()

      navigateAfterAttached {
          findNavController().navigate(
              SpeakToTextFragmentDirections.actionSpeakToTextFragmentToHomeFragment(),
              navOptions
          )

      }


    }


    override fun onNotesOptionItemClick(position: Int, optionView: View) {
        // The position must index combinedList as currently ordered, including after the arrow
        // reversal.
        popUpFun(combinedList[position],optionView)
    }

    override fun onNotesOptionItemViewClick(position: Int) {
        val item = combinedList[position]
        // Each kind opens a different viewer: speech notes open the editor with their model, PDFs
        // open PDFViewFragment and text files open AppActivity.
        when (item) {
            is FileOrSpeech.Speech -> {
                navigateAfterAttached {
                    findNavController().navigate(
                        SpeakToTextFragmentDirections.actionSpeakToTextFragmentToCreateNewNoteFragment(item.speechModel,"speakToTextFragment"))
                }
            }
            is FileOrSpeech.Pdf -> {
                // File size travels as a String under the fileSize key, together with fileName and
                // filePath.
                val bundle = Bundle().apply {
                    putString("fileName", item.pdfFile.name)
                    putString("filePath", item.pdfFile.path)
                    putString("fileSize", item.pdfFile.size.toString())
                }
                // Navigates by destination id with a plain Bundle rather than through the
                // generated Directions class.
                navigateAfterAttached { findNavController().navigate(R.id.PDFViewFragment, bundle) }

            }
            is FileOrSpeech.Txt -> {
                activity?.let {
                    // This activity receives the keys filePath and FileName, with a capital F,
                    // unlike the PDF bundle.
                    it.openActivityWithParameters(AppActivity::class.java) {
                        putString("filePath" , item.txtFile.path)
                        putString("FileName" , item.txtFile.name)
                    }
                }
            }
        }
    }




    /**
     * Builds an Info, Share and Delete menu anchored to the row's option button; every action
     * closes the popup when done.
     */
    private fun popUpFun(item: FileOrSpeech, optionBtn: View) {
        val inflater =
            optionBtn.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.notes_pop_menu_layout, null)

        // Focusable popup sized to its content, so it takes input focus while shown.
        val popupWindow = PopupWindow(
            view, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, true
        )

        popupWindow.elevation = 10.0F
        // Offsets the popup 120 pixels left of the anchor's left edge, directly below it.
        popupWindow.showAsDropDown(optionBtn, -120, 0)

        val conInfo = view.findViewById<TextView>(R.id.info)
        val share = view.findViewById<TextView>(R.id.share)
        val delete = view.findViewById<TextView>(R.id.delete)


        conInfo.setSafeOnClickListener {
            // The host activity is passed as both the context and the activity argument.
            showInfoDialog(containerActivity, containerActivity,item)
            popupWindow.dismiss()
        }

        share.setSafeOnClickListener {
            when (item) {
                is FileOrSpeech.Speech -> {
                    activity?.let {
                        // Speech notes are shared as text from their message and title, while both
                        // file kinds are shared by path.
                        it.shareNoteText(item.speechModel.message,item.speechModel.title)
                    }
                }

                is FileOrSpeech.Pdf -> {
                    shareDocument(containerActivity, item.pdfFile.path,containerActivity)
                }

                is FileOrSpeech.Txt -> {
                    shareDocument(containerActivity, item.txtFile.path,containerActivity)
                }
            }
            popupWindow.dismiss()
        }

        // Each kind is deleted through its own MainViewModel call: speeches by id, PDF and text
        // files by name with the host activity.
        delete.setSafeOnClickListener {
            when(item) {
                is FileOrSpeech.Speech -> {
                    activity?.let {
                        DeleteDialog(it) {
                            mainViewModel.deleteItemById(item.speechModel.id)
                        }.show()
                    }
                }

                is FileOrSpeech.Pdf -> {
                    activity?.let {
                        DeleteDialog(it) {
                            mainViewModel.deletePdfFile(item.pdfFile.name , containerActivity)
                        }.show()
                    }
                }

                is FileOrSpeech.Txt -> {
                    activity?.let {
                        DeleteDialog(it) {
                            mainViewModel.deleteTxtFile(item.txtFile.name , containerActivity)
                        }.show()
                    }
                }
            }

            // The popup closes right away, before the user answers the confirmation dialog.
            popupWindow.dismiss()
        }


    }


    /**
     * Fills the info layout with the item's title or name and its last-modified text, then shows
     * it on a transparent window.
     */
    private fun showInfoDialog(context: Context, activity: MainActivityNew, item: FileOrSpeech) {
        val builder = AlertDialog.Builder(context)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.info_dialog, null)
        builder.setView(dialogView)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvLstMod = dialogView.findViewById<TextView>(R.id.tvLstMod)
        val tvOkay = dialogView.findViewById<TextView>(R.id.tvOkay)

        when (item) {
            is FileOrSpeech.Speech -> {
                tvTitle.text = item.speechModel.title
                // Speech dates go through convertTimestamp, while file lastModified values are
                // shown as stored.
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

        val alertDialog = builder.create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        tvOkay.setOnClickListener {
            alertDialog.dismiss()
        }

        tvOkay.setOnClickListener {
            alertDialog.dismiss()
        }

        // Not cancelable, so back presses and outside taps leave the dialog open and tvOkay is the
        // way to close it.
        alertDialog.setCancelable(false)

    }




    override fun onResume() {
        super.onResume()
        // The back handler is set again on each resume, routing system back to the Home
        // navigation.
        setBackPress { fragmentBackPress() }
    }

    private fun loadAndShowNativeAd() {
        // The first call requests an ad; once one has loaded, later calls only reshow the cached
        // ad.
        if (nativeAd == null) { loadNativeAD()} else { showNativeAdOnly() }
    }

    private fun loadNativeAD() {
        // Stops if the fragment is detached, since the request needs an activity context and the
        // binding.
        if (!isAdded) return
        val context = activity ?: return
        // Passes the ad unit id, the purchase flag, the remote flag for this screen and the
        // analytics instance; the layout is shown before the request and hidden if it fails.
        NativeAds.getInstance().loadNativeAd(
            context, context.getString(R.string.native_write_speech), Preferences.prefsInstance.isPurchased(),
            remoteViewModel.getRemoteConfig(containerActivity).nativeSpeakToText.isTrue(), Pair(true,firebaseInstance),
            toDoBeforeAdRequest = {
                binding.adLayout.root.beVisible()
            },
            onAdLoaded = { ad ->
                nativeAd = ad
                binding.adLayout.shimmerView.beGone()
                val adView = NativeAds.getInstance().createNativeAdView(context, R.layout.admob_native_ad_layout)
                NativeAds.getInstance().populateNativeAdView(
                    frameLayout =  binding.adLayout.splashNative, nativeColor = remoteViewModel.getRemoteConfig(context).nativeAdColor.color,
                    nativeAd = ad, adView = adView, AdElements(
                        adView.findViewById(R.id.ad_star),
                        adView.findViewById(R.id.ad_media),
                        adView.findViewById(R.id.ad_headline),
                        adView.findViewById(R.id.ad_call_to_action),
                        adView.findViewById(R.id.ad_app_icon),
                        adView.findViewById(R.id.ad_body),
                        adView.findViewById(R.id.tv_ad)
                    )
                )
            },
            onFailure = { binding.adLayout.root.beGone() }
        )
    }

    private fun showNativeAdOnly() {
        val context = activity ?: return
        // Reuses the cached ad's layout, again gated by the same remote flag for this screen.
        context.showNativeLayout(binding.adLayout.root,remoteViewModel.getRemoteConfig(containerActivity).nativeSpeakToText.isTrue())
    }
}
