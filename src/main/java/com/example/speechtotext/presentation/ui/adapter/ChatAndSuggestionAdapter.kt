/*
 * Feeds a RecyclerView with one list that mixes suggested questions and question-and-answer
 * exchanges, and picks a layout for each item from its ViewType. Suggestion rows pass the tapped
 * text to the SuggestionInterface given at construction. Conversion rows use the activity to open
 * a feedback sheet. Each conversion row also reads the item before it to decide whether to repeat
 * the timestamp. Feedback taps write isPositiveFeedback back into the model held in
 * mutableItemList, so a row bound again later shows the same thumbs.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotext.R
import com.example.speechtotext.SpeechApplication
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.copyText
import com.example.speechtotext.core.utils.formatTimestamp
import com.example.speechtotext.core.utils.isSameTime
import com.example.speechtotext.core.utils.shareText
import com.example.speechtotext.databinding.ConversionItemBinding
import com.example.speechtotext.databinding.SuggestionItemBinding
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import com.example.speechtotext.domain.model.transcriptionModel.ViewType
import com.example.speechtotext.presentation.ui.components.bottomsheets.AiFeedbackReasonBottomSheet

import java.util.Locale

class ChatAndSuggestionAdapter(
    var activity: Activity,
    private val mSuggestionInterface: com.example.speechtotext.presentation.ui.adapter.ChatAndSuggestionAdapter.SuggestionInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the suggestion text with everything up to and including its first period removed.
     */
    interface SuggestionInterface {
        fun onSuggestionClick(question: String?)
    }


    /**
     * Replacing the list through this setter redraws every row, but adding or removing elements in
     * the existing list sends no notification by itself.
     */
    var mutableItemList: MutableList<ChatAndSuggestionQuestionModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        val item = mutableItemList[position]
        // The exhaustive when maps the item's enum to its integer type, and onCreateViewHolder
        // maps that integer back to a layout; any other integer there throws.
        return when (item.type) {
            ViewType.SUGGESTION -> ViewType.SUGGESTION.type
            ViewType.CONVERSION -> ViewType.CONVERSION.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.SUGGESTION.type -> {
                val binding = SuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestionViewHolder(binding)
            }
            ViewType.CONVERSION.type -> {
                val binding = ConversionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ConversionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mutableItemList[position]

        when (holder) {
            is SuggestionViewHolder -> holder.bind(item,mSuggestionInterface)
            is ConversionViewHolder -> {
                // The first row has no predecessor, so it always gets a visible timestamp when its
                // question is non-blank.
                val previousItem = if (position > 0) mutableItemList[position - 1] else null
                holder.bind(activity,item, previousItem)
            }
        }
    }

    override fun getItemCount(): Int = mutableItemList.size

    /**
     * The holder keeps no state of its own: the listener is passed on each bind, and a click sends
     * the same trimmed text that is displayed.
     */
    class SuggestionViewHolder(val binding: SuggestionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatAndSuggestionQuestionModel,mSuggestionInterface: com.example.speechtotext.presentation.ui.adapter.ChatAndSuggestionAdapter.SuggestionInterface) {


            // The card is made visible only when the question has non-blank text.
            if (!item.question?.trim().isNullOrBlank()) {
                binding.cvSuggestions.beVisible()
            }

            // substringAfter drops the text up to the first period, so "2. How does it work?"
            // becomes " How does it work?" with its leading space kept; a question with no period
            // is kept whole.
            binding.tvSuggestions.text = item.question?.substringAfter(".")


            binding.tvSuggestions.setOnClickListener {
                mSuggestionInterface.onSuggestionClick(item.question?.substringAfter("."))
            }
        }

    }

    class ConversionViewHolder(
        val binding: ConversionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(activity: Activity,item: ChatAndSuggestionQuestionModel, previousItem: ChatAndSuggestionQuestionModel?) {

            // A null or blank question hides the question, answer, options and error views instead
            // of showing an empty exchange.
            if (!item.question.isNullOrBlank()) {
                binding.tvTimestamp.text = formatTimestamp(item.timestamp)


                // Consecutive items that isSameTime reports as matching share one visible
                // timestamp, and only the first item of such a run shows it.
                if (previousItem != null) {
                    if (isSameTime(item.timestamp, previousItem.timestamp)) {
                        binding.tvTimestamp.beGone()
                    } else {
                        binding.tvTimestamp.beVisible()
                        binding.tvTimestamp.text = formatTimestamp(item.timestamp)
                    }
                } else {
                    binding.tvTimestamp.beVisible()
                    binding.tvTimestamp.text = formatTimestamp(item.timestamp)
                }

                // Because holders are reused between items, this branch resets the containers and
                // the error icon before applying this item's state.
                binding.clQuestion.beVisible()
                binding.clAnswer.beVisible()
                binding.icChatError.beGone()
                binding.tvQuestion.text = item.question

                // The answer has three states: blank means a reply is still pending, so the
                // loading animation shows; the exact word error in any letter case shows the error
                // icon, so "ERROR" matches but "Error 500" does not; any other text is shown as
                // the answer, with its options.
                if (!item.answer.isNullOrBlank()) {
                    Log.e("ConversionViewHolder", item.answer.toString())
                    if (item.answer.toString().lowercase(Locale.ROOT)=="Error".lowercase(Locale.ROOT)){
                        binding.icChatError.beVisible()
                        binding.clAnswer.beGone()
                        binding.clOptions.beGone()
                    }else{
                        binding.icChatError.beGone()
                        binding.waitReplayLottie.beGone()
                        binding.clOptions.beVisible()
                        binding.tvAnswer.beVisible()
                        binding.tvAnswer.text = item.answer
                    }
                } else {
                    binding.waitReplayLottie.beVisible()
                    binding.clOptions.beGone()
                    binding.tvAnswer.beGone()
                }

            } else {
                binding.icChatError.beGone()
                binding.clOptions.beGone()
                binding.clQuestion.beGone()
                binding.clAnswer.beGone()
            }


            // Values 1 and 0 each set both images, so a recycled holder shows only this item's
            // feedback.
            when (item.isPositiveFeedback) {
                1 -> {
                    binding.imgThumbUp.setImageResource(R.drawable.ic_chat_thumbup_filled)
                    binding.imgThumbdown.setImageResource(R.drawable.ic_chat_thumbdown_unfill)
                }

                0 -> {
                    binding.imgThumbdown.setImageResource(R.drawable.thumbs_ic_chat_thumbdown_filled)
                    binding.imgThumbUp.setImageResource(R.drawable.ic_chat_thumbup_unfill)
                }

                else -> {
                    // Any value other than 1 or 0 leaves both thumbs unfilled.
                    binding.imgThumbUp.setImageResource(R.drawable.ic_chat_thumbup_unfill)
                    binding.imgThumbdown.setImageResource(R.drawable.ic_chat_thumbdown_unfill)
                }
            }

            binding.imgThumbUp.setSafeOnClickListener {
                // The stored feedback value decides whether the tap changes anything; the other
                // thumb is cleared when this one is filled.
                if (item.isPositiveFeedback != 1) {
                    item.isPositiveFeedback = 1
                    binding.imgThumbdown.setImageResource(R.drawable.ic_chat_thumbdown_unfill)
                    binding.imgThumbUp.setImageResource(R.drawable.ic_chat_thumbup_filled)
                }
                // The analytics event is sent on every tap, even when the feedback was already
                // positive.
                SpeechApplication.firebaseAnalytics("Version_47_prefect_response", "Ai response", binding.imgThumbUp.context)
            }

            binding.imgThumbdown.setSafeOnClickListener {
                // The same applies here: the reason sheet opens only when feedback is not
                // already 0.
                if (item.isPositiveFeedback != 0) {
                    item.isPositiveFeedback = 0
                    binding.imgThumbUp.setImageResource(R.drawable.ic_chat_thumbup_unfill)
                    // The reason sheet is built from the activity passed into bind, and this path
                    // sends no analytics event.
                    AiFeedbackReasonBottomSheet(activity).show()
                    binding.imgThumbdown.setImageResource(R.drawable.thumbs_ic_chat_thumbdown_filled)
                }
            }

            binding.imgCopy.setSafeOnClickListener {
                // Copy and share both build the same text: the question, a blank line, then the
                // answer.
                copyText(binding.imgCopy.context,item.question+"\n\n" +item.answer)
            }

            binding.imgShare.setSafeOnClickListener {
                binding.imgShare.context.shareText(item.question+"\n\n" +item.answer)
            }
        }

    }
}
