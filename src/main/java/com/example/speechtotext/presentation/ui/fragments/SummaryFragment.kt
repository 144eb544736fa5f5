/*
 * Shows and manages an AI summary of the current transcription. When the shared view model emits a
 * new translated transcript, the panels are reset and a summary request is started. A second
 * collector turns the summary API state into loading, success or no-summary panels. Each success
 * is written back to the current record. The click handlers share, copy, save, re-request or clear
 * the summary, and all of them read the text currently shown in the summary view.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.isNetworkConnected
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.afterDelay
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.copyText
import com.example.speechtotext.core.utils.createPdf
import com.example.speechtotext.core.utils.getCompleteAudioName
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.saveTextAsTextFile
import com.example.speechtotext.core.utils.shareText
import com.example.speechtotext.core.utils.shareTextOnWhatsApp
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.databinding.FragmentSummaryBinding
import com.example.speechtotext.presentation.ui.components.dialogs.DeleteDialog
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SummaryFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment shares the transcript and summary flows with the
     * other screens of the same activity.
     */
    private val mTranscriptionViewModel by activityViewModel<TranscriptionViewModel>()

    /**
     * Inflated once per fragment instance. Later calls to onCreateView return this same root
     * rather than inflating a new one.
     */
    private val binding by lazy {
        FragmentSummaryBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transcript collector is started before the state observer, so the first fetch can be
        // triggered before the fragment listens to summaryApiState.
        startFetchingSummaryNow()
        setupObservers()
        setupClickListeners(binding)
    }

    private fun startFetchingSummaryNow() {
        // With collectLatest, a newly emitted transcript cancels any unfinished handling of the
        // previous one. The body clears the old summary and hides its panels so a stale summary
        // never sits beside a new transcript.
        launchWithState(Lifecycle.State.CREATED) {
            mTranscriptionViewModel.translatedTranscribeTextForSummaryAndChat.collectLatest { translation ->
                binding.tvDetailedSummary.text = null
                binding.clMoreOptions.beGone()
                binding.clSummary.beGone()
                Log.d("SummaryFragment", "Fetching summary for transcript: $translation")
                // The result does not come back here; it arrives through summaryApiState, which
                // setupObservers collects.
                mTranscriptionViewModel.fetchSummary(translation.text)
            }
        }
    }

    private fun setupObservers() {
        // This scope is tied to the view lifecycle, so collection stops when the view is destroyed
        // and starts again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every state is handled in order. On success the summary is read as data?.summary, so
            // it can be null and is passed on as null.
            mTranscriptionViewModel.summaryApiState.collect { state ->
                when (state) {
                    is ApiState.Loading -> showLoading()
                    is ApiState.OnSuccess -> showSuccess(state.data.data?.summary)
                    is ApiState.OnError -> {
                        Log.e("SummaryRepository**", "Fragment-->" + state)
                        showError(state.message)
                    }
                }
            }
        }
    }

    private fun setupClickListeners(binding: FragmentSummaryBinding) {
        binding.btnReSummaries.setSafeOnClickListener { reSummarizeNow() }
        binding.tryAgain.setSafeOnClickListener { reSummarizeNow() }
        binding.icSummaryDelete.setSafeOnClickListener {
            activity?.let {
                // Once the user confirms, an empty string is stored as the summary for the current
                // record. showError is then reused only to show the no-summary panel, and its
                // message just goes to the log.
                DeleteDialog(it, onYesBtnClick = {
                    mTranscriptionViewModel.updateTranscriptionAudioSummary(
                        getIdForSummaryUpdate(), ""
                    )
                    showError("delete from db")
                }).show()
            }
        }

        binding.icWhatsappShare.setSafeOnClickListener {
            val text = binding.tvDetailedSummary.text.toString()
            // Text that is empty or only whitespace does nothing, and the same check is made in
            // each share, copy and save handler.
            if (text.trim().isEmpty()) return@setSafeOnClickListener
            activity?.let {
                it.shareTextOnWhatsApp(text)
            }

        }
        binding.icMailShare.setSafeOnClickListener {
            val text = binding.tvDetailedSummary.text.toString()
            if (text.trim().isEmpty()) return@setSafeOnClickListener
            activity?.let {
                it.shareText(text)
            }
        }
        binding.icSummaryCopy.setSafeOnClickListener {
            val text = binding.tvDetailedSummary.text.toString()
            if (text.trim().isEmpty()) return@setSafeOnClickListener
            activity?.let {
                copyText(it, text)
            }
        }

        binding.icSummarySave.setSafeOnClickListener {
            val text = binding.tvDetailedSummary.text.toString()
            if (text.trim().isEmpty()) return@setSafeOnClickListener
            // The name is the audio file name with everything from its last dot removed, then
            // "_Summary_" and the language code, so "meeting.mp3" with "en" becomes
            // "meeting_Summary_en". A name without a dot is kept whole. A null activity becomes
            // the text "null".
            val fileName =
                activity?.let { context ->
                    getCompleteAudioName(
                        context,
                        selectedPath()
                    )
                }
                    .toString()
                    .substringBeforeLast(".") + "_Summary_" + mTranscriptionViewModel.translatedTranscribeTextForSummaryAndChat.value.languageCode
            // The name and text are captured before the menu opens, so both formats save the same
            // content under the same base name.
            popUpFun(binding.icSummarySave, asTxtListener = {
                activity?.let {
                    // Text files and PDFs go to different folder names.
                    it.saveTextAsTextFile(
                        fileName,
                        "TranscribeTXT",
                        text, onSaved = {}, onAlreadyExist = {},
                        onError = {
                            Log.e("TAG", "showSaveDialog: on error   text",)
                        })
                }
            }, asPdfListener = {
                activity?.let {
                    it.createPdf(
                        filename = fileName,
                        paragraphText = text,
                        folderName = "TranscribePDF",
                        onSaved = {},
                        onAlreadyExist = {},
                        onError = {
                            Log.e("TAG", "showSaveDialog: on error  ",)
                        }
                    )

                }
            })
        }


    }

    private fun selectedPath() =
        mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.audioPath

    private fun reSummarizeNow() {

        // When offline, the snack bar is shown and no request is made, so the current panels stay
        // as they are.
        if (activity?.isNetworkConnected()!!.not()) {
            activity?.showSnackBar(
                getString(R.string.check_internet),
                R.drawable.ic_snackbar_no_internet, binding.root
            )
            return
        }

        // The request uses the latest transcript held by the view model, not the text shown on
        // screen.
        val currentTranscript =
            mTranscriptionViewModel.translatedTranscribeTextForSummaryAndChat.value.text
        mTranscriptionViewModel.fetchSummary(currentTranscript)
    }

    /**
     * Only the loading panel stays visible, which also hides the share and save options while a
     * request is running.
     */
    private fun showLoading() {
        binding.apply {
            clLoadingSummary.beVisible()
            clSummary.beGone()
            clMoreOptions.beGone()
            btnReSummaries.beGone()
            clNoSummary.beGone()
        }

    }

    /**
     * ScrollingMovementMethod lets the TextView scroll a long summary inside its own bounds.
     */
    private fun showSuccess(summary: String?) {
        binding.apply {
            clLoadingSummary.beGone()
            clSummary.beVisible()
            clMoreOptions.beVisible()
            btnReSummaries.beVisible()
            tvDetailedSummary.text = summary
            tvDetailedSummary.movementMethod = ScrollingMovementMethod()
        }

        // Every successful result is saved against the current record id, even when the summary is
        // null.
        mTranscriptionViewModel.updateTranscriptionAudioSummary(getIdForSummaryUpdate(), summary)
    }

    private fun showError(message: String?) {
        // Only the panel switch waits 300 ms; the error is logged straight away.
        afterDelay(300) {
            binding.apply {
                clLoadingSummary.beGone()
                clNoSummary.beVisible()
                btnReSummaries.beGone()
                clMoreOptions.beGone()
                clSummary.beGone()
            }
        }
        Log.e("SummaryFragment", "Error fetching summary: $message")
    }

    private fun getIdForSummaryUpdate(): Int? {
        // Reads the id from whichever record is current at call time, so it may be null.
        return mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.id
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any snack bar shown by this screen once its view is torn down.
        cancelSnackBar()
    }

    private fun popUpFun(
        optionBtn: ImageView,
        asTxtListener: () -> Unit,
        asPdfListener: () -> Unit
    ) {

        val inflater =
            optionBtn.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's WRAP_CONTENT size decides its bounds.
        val popupView = inflater.inflate(R.layout.share_pop_menu_layout, null)

        val popupWindow = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow.elevation = 10f
        // The negative offsets move the popup left of and above the anchor button.
        popupWindow.showAsDropDown(optionBtn, -200, -500)

        val saveAsTxt = popupView.findViewById<TextView>(R.id.asTxt)
        val saveAsPdf = popupView.findViewById<TextView>(R.id.asPdf)
        val copyBtn = popupView.findViewById<TextView>(R.id.copyText)
        val view = popupView.findViewById<View>(R.id.line1)
        // Only the save options are offered in this menu
        copyBtn.beGone()
        view.beGone()

        // Each option runs its save callback first and then closes the menu.
        saveAsTxt.setSafeOnClickListener {
            asTxtListener.invoke()
            popupWindow.dismiss()
        }

        saveAsPdf.setSafeOnClickListener {
            asPdfListener.invoke()
            popupWindow.dismiss()
        }

    }
}
