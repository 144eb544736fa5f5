/*
 * Runs a chat with a bot about the current transcription: it opens a chat session, shows suggested
 * prompts, sends questions and fills each reply into a list. In onViewCreated it registers network
 * callbacks that toggle the ask button, binds the adapter and restores any saved chat. It then
 * subscribes to two view model flows. Subscribing to the session flow starts the session, using
 * the saved chatId or a random one. Typed questions and suggestion clicks both go to
 * startAiConversion. When the reply is loading, the typed question is added as a row in
 * conversionList, and a success writes the answer into the last row. onDestroyView unregisters the
 * callbacks, cancels the session collector, saves conversionList and then deletes the remote
 * conversation.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.hideKeyboardNow
import com.example.speechtotext.core.utils.imageTint
import com.example.speechtotext.core.utils.launchWithCoroutineDispatcher
import com.example.speechtotext.core.utils.registerNetworkCallbacks
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.core.utils.unregisterNetworkCallbacks
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.ChatStartSessionResponseData
import com.example.speechtotext.databinding.FragmentAiChatBinding
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import com.example.speechtotext.domain.model.transcriptionModel.ViewType
import com.example.speechtotext.presentation.ui.adapter.ChatAndSuggestionAdapter
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Implements SuggestionInterface so the adapter can hand a tapped suggestion back through
 * onSuggestionClick.
 */
class AiChatFragment : Fragment(), ChatAndSuggestionAdapter.SuggestionInterface {

    // ViewModel
    private val mTranscriptionViewModel: TranscriptionViewModel by activityViewModel()

    /**
     * Inflated on first access and kept for the life of the fragment instance, so onCreateView
     * hands back this same binding.
     */
    internal val  binding by lazy { FragmentAiChatBinding.inflate(layoutInflater) }
    /**
     * Stays null if no activity is attached when first read, which is why every use goes through a
     * safe call.
     */
    private val mChatAndSuggestionAdapter by lazy {activity?.let { ChatAndSuggestionAdapter(it,this) } }

    // State
    private val conversionList = ArrayList<ChatAndSuggestionQuestionModel>()

    // Chat Session
    private var chatSessionId : Int? = null
    /**
     * The last typed question; prepareForChatResponse adds it as a chat row once the reply starts
     * loading.
     */
    private var currentQuestion: String? = null

    // Connectivity Manager
    private var connectivityManager: ConnectivityManager? = null

    // Session state collector, cancelled in onDestroyView
    private var startSessionJob: Job? = null

    // Lifecycle Methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set up last, so the session only starts after the adapter is bound and any
        // saved chat is restored.
        networkCallbacks()
        setupUI()
        setupObservers()
    }

    // UI Setup
    private fun networkCallbacks(){
        activity?.let { activity ->
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            this.connectivityManager = connectivityManager

            this.connectivityManager?.let {
                // The first lambda enables the ask button and tints it blue, and the second
                // disables it and tints it grey; registerNetworkCallbacks decides when each one
                // runs.
                connectivityManager.registerNetworkCallbacks(activity,{ updateAskButtonState(true, R.color.blue_new) },{updateAskButtonState(false,R.color._979c9e)})
            }

        }

    }
    private fun setupUI() {
        with(binding) {
            rvChatAndSuggestion.adapter =  mChatAndSuggestionAdapter
            initializeClickListeners(this)
            // A null or empty saved chat skips restoring, which leaves the suggestion path to
            // handleSessionSuccess.
            if (mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.chat?.isNotEmpty() == true) displaySavedChat()
        }
    }

    private fun initializeClickListeners(binding: FragmentAiChatBinding) {
        with(ConstraintsSpeech) {
            // Try again button
            binding.tryAgain.setSafeOnClickListener {
                // When offline it only shows a snackbar. When online it starts the session again
                // with an empty lambda, so the current chatSessionId is reused.
                if (!activity?.isNetworkConnected()!!)
                    activity?.showSnackBar(getString(R.string.check_internet), R.drawable.ic_snackbar_no_internet,binding.root)
                else startChatSession {  }
            }

            // Ask question button
            binding.icAskQuestionNow.setSafeOnClickListener {
                if (!activity?.isNetworkConnected()!!){
                    activity?.showSnackBar(getString(R.string.check_internet), R.drawable.ic_snackbar_no_internet,binding.root)
                    // Also greys out the button, so the user can't send again until a network
                    // callback enables it.
                    updateAskButtonState(false, R.color._979c9e)
                }else{
                    handleQuestionSubmission(binding.tvEnterQuestion.text.toString())
                }
            }
        }


        // Keyboard action handling
        binding.tvEnterQuestion.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    // The submission is skipped while ConstraintsSpeech.singleClick is set. The
                    // action still returns true, so the keyboard treats it as handled.
                    if (!ConstraintsSpeech.singleClick) {
                        ConstraintsSpeech.isSingleClick(1000L)
                        handleQuestionSubmission(binding.tvEnterQuestion.text.toString())
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun handleQuestionSubmission(question: String) {
        // Blank or whitespace-only text is ignored, but non-blank text is sent without trimming.
        if (question.trim().isNotEmpty()) {
            requireActivity().hideKeyboardNow(binding.icAskQuestionNow)
            currentQuestion = question
            startChatWithApiBot(question)
        }
    }

    // Observers Setup
    private fun setupObservers() {
        observeStartSessionApiState()
        observeChatResponse()
    }

    // API State Management
    private fun startChatSession(createIdForChatSessionListener: () -> Unit) {
        // The listener runs first, so chatSessionId is set before it is turned into a string. If
        // it is still null, the text "null" is sent.
        createIdForChatSessionListener()
        mTranscriptionViewModel.startChatSession(
            chatSessionId.toString(),
            mTranscriptionViewModel.translatedTranscribeTextForSummaryAndChat.value.text
        )
    }

    /**
     * Collected on its own Main-dispatcher scope, not one tied to the view, so the job is stored
     * to be cancelled by hand.
     */
    private fun observeStartSessionApiState() {
        // This job is cancelled in onDestroyView, so collection stops with the view.
        startSessionJob = CoroutineScope(Dispatchers.Main).launch {
            // the session starts once this collector listens: the shared flow drops a reply that comes before
            mTranscriptionViewModel.startChatSessionApiState.onSubscription {
               // The session id is the saved chatId cast to Int, or else Random.nextInt(), which
               // may be negative.
               startChatSession {
                   chatSessionId = if (mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.chatId != null) {
                       mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.chatId as Int
                       }else{
                           Random.nextInt()
                   }

               }
            }.collectLatest {
                with(binding) {
                    when (it) {
                        is ApiState.Loading -> showLoadingState()
                        is ApiState.OnSuccess -> handleSessionSuccess(it)
                        is ApiState.OnError -> {
                            // A failed session hides the chat list and shows the empty-chat layout
                            // instead.
                            rvChatAndSuggestion.beGone()
                            clNoChat.beVisible()
                            showErrorState(it.message)
                        }
                    }
                }
            }
        }
    }

    private fun observeChatResponse() {
        launchWithCoroutineDispatcher {
            // collectLatest cancels work on an older state when a newer one arrives.
            mTranscriptionViewModel.startConversionApiState.collectLatest {
                when (it) {
                    is ApiState.Loading -> prepareForChatResponse()
                    is ApiState.OnSuccess -> displayChatResponse(it.data.data.Answer)
                    is ApiState.OnError -> {
                        // On failure, the last row's answer is set to "Error" and the message is
                        // logged.
                        displayChatResponse("Error")
                        showErrorState(it.message)
                    }
                }
            }
        }
    }

    // UI State Management
    private fun showLoadingState() {
        with(binding) {
            clNoChat.beGone()
            loadingChatLottie.beVisible()
            // The ask button stays disabled while the session request is loading.
            updateAskButtonState(false, R.color._979c9e)
        }
    }

    private fun handleSessionSuccess(state: ApiState.OnSuccess<ChatStartSessionResponseData>) {
        with(binding) {
            cvQuestionTitle.beVisible()
            loadingChatLottie.beGone()
            clNoChat.beGone()
            updateAskButtonState(true, R.color.blue_new)
            rvChatAndSuggestion.beVisible()

            // Suggestions appear only when the saved chat is an empty list. A null chat gives
            // false here. For example, "a\n\nb" splits into "a", "" and "b", and the filter keeps
            // "a" and "b".
            if (mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.chat?.isEmpty() == true) {
                val suggestions = state.data.data.suggestion_prompt
                    .trimIndent()
                    .split("\n")
                    .filter { it.isNotEmpty() }
                showSuggestions(suggestions)
            }
        }
    }

    private fun prepareForChatResponse() {
        with(binding) {
            // Clears the input and blocks new questions, then appends currentQuestion as a new
            // row.
            tvEnterQuestion.setText(null)
            updateAskButtonState(false, R.color._979c9e)
            tvSuggestionTitle.beGone()
            displayQuestionInChat(currentQuestion)
        }
    }

    private fun displayChatResponse(answer: String) {
        // Posted to the view's queue, so nothing happens once the view is gone.
        view?.post {

            with(binding) {
                tvEnterQuestion.setText(null)
                loadingChatLottie.beGone()
                updateAskButtonState(true, R.color.blue_new)

                val lastIndex = conversionList.lastIndex
                // The answer always goes to the last row. With three rows it lands at index 2, and
                // an empty list is left alone.
                if (lastIndex >= 0) {
                    conversionList[lastIndex].answer = answer
                    mChatAndSuggestionAdapter?.notifyItemChanged(lastIndex)
                    rvChatAndSuggestion.scrollToPosition(lastIndex)
                }
            }
        }
    }

    private fun displaySavedChat() {
        with(binding) {
            tvSuggestionTitle.beGone()
            rvChatAndSuggestion.beVisible()
            mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.chat?.let {
                // Null entries are dropped. The adapter then gets the same ArrayList instance that
                // later questions are appended to.
                conversionList.addAll(it.filterNotNull())
                mChatAndSuggestionAdapter?.mutableItemList = conversionList
                rvChatAndSuggestion.scrollToPosition(conversionList.lastIndex)
            }
        }
    }

    private fun showSuggestions(suggestions: List<String>) {
        mChatAndSuggestionAdapter?.mutableItemList = (
            suggestions.map {
                // Each suggestion row has an id of 0L, no answer and the value 101, like the
                // question rows built in displayQuestionInChat.
                ChatAndSuggestionQuestionModel(ViewType.SUGGESTION, 0L, it, null, 101)
            }.toMutableList()
        )
        binding.tvSuggestionTitle.beVisible()
    }

    // UI Helpers
    private fun updateAskButtonState(isEnabled: Boolean, colorResId: Int) {
        // The enabled flag is set even with no activity, but the tint needs one.
        with(binding.icAskQuestionNow) {
            this.isEnabled = isEnabled
            activity?.let {activity->
                this.imageTint(activity, colorResId)
            }
        }
    }

    private fun displayQuestionInChat(question: String?) {
        question?.let {
            conversionList.add(
                ChatAndSuggestionQuestionModel(ViewType.CONVERSION, 0L, it, null, 101)
            )
            // The list is assigned again after each add, so the adapter's setter runs with the new
            // row.
            mChatAndSuggestionAdapter?.mutableItemList = conversionList
            binding.rvChatAndSuggestion.scrollToPosition(conversionList.lastIndex)
        }
    }

    // Error Handling
    private fun showErrorState(message: String) {
        // Errors from both flows are logged under the ChatAPI tag and only hide the loading
        // animation.
        Log.e("ChatAPI", "Error: $message")
        binding.loadingChatLottie.beGone()
    }

    // Interface Implementation
    override fun onSuggestionClick(question: String?) {
        // A suggestion tap adds its row right away, then sends it using the current session id.
        binding.tvSuggestionTitle.beGone()
        displayQuestionInChat(question)
        startChatWithApiBot(question)
    }

    private fun startChatWithApiBot(question: String?) {
        // A null chatSessionId is sent as the string "null".
        mTranscriptionViewModel.startAiConversion(chatSessionId.toString(), question)
    }

    // Lifecycle Cleanup
    override fun onDestroyView() {
        super.onDestroyView()
        // The network callbacks are unregistered and the session collector stopped, so neither
        // touches the destroyed view.
        connectivityManager?.let { it.unregisterNetworkCallbacks() }
        startSessionJob?.cancel()
        startSessionJob = null
        cancelSnackBar()
        Log.e("ChatAPI", mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.id.toString())
        with(mTranscriptionViewModel.presentTranscriptionDataOfRoom.value){
            // The chat is saved under the transcription's id together with its session id before
            // the remote conversation is deleted below.
            mTranscriptionViewModel.updateChatOfTranscriptionAudioDetails(id, chatSessionId,conversionList)
        }
        mTranscriptionViewModel.deleteAiConversion(chatSessionId.toString())

    }
}
