/*
 * Shows transcription results in a RecyclerView, using two row layouts: plain sentence rows and
 * rows that label a speaker above the sentence. getItemViewType turns each item's ServiceViewType
 * into an integer, onCreateViewHolder turns that integer back into the matching holder, and
 * onBindViewHolder passes the item to whichever holder it receives. Replacing the whole list
 * through its property redraws every row.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.databinding.ItemSpeakerTranscribeLayoutBinding
import com.example.speechtotext.databinding.ItemStandardTranscribeLayoutBinding
import com.example.speechtotext.domain.model.transcriptionModel.ServiceViewType
import com.example.speechtotext.domain.model.transcriptionModel.TranscriptionServiceModel

class TranscriptionServiceAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only assigning a new list calls notifyDataSetChanged. Adding to or removing from the current
     * list in place tells the adapter nothing, so getItemCount and the rows on screen can fall out
     * of step.
     */
    var mutableItemList = mutableListOf<TranscriptionServiceModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Both ServiceViewType values are handled, and each returns its own type integer. Those
     * integers must differ, or onCreateViewHolder could not tell the two layouts apart.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mutableItemList[position]
        return when (item.type) {
            ServiceViewType.STANDARD -> ServiceViewType.STANDARD.type
            ServiceViewType.SPEAKER -> ServiceViewType.SPEAKER.type
        }
    }

    /**
     * Only the two type integers from getItemViewType are expected here. Any other view type
     * throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            ServiceViewType.STANDARD.type ->
                StandardServiceViewHolder(
                    ItemStandardTranscribeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )

            ServiceViewType.SPEAKER.type -> SpeakerServiceViewHolder(
                ItemSpeakerTranscribeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val model = mutableItemList[position]
        // The holder's class decides which bind call runs, not the item's type. That class matches
        // only because both come from the same getItemViewType result.
        if (holder is SpeakerServiceViewHolder) {
            holder.bind(model)
        } else if (holder is StandardServiceViewHolder) {
            holder.bind(model)
        }
    }

    override fun getItemCount(): Int = mutableItemList.size

    class StandardServiceViewHolder(
        val binding: ItemStandardTranscribeLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TranscriptionServiceModel) {
            // Text is assigned only when the sentence has non-whitespace content; a null or blank
            // sentence clears the view's text.
            if (item.sentence?.trim()?.isNotBlank() == true) {
                binding.tvTranscribeResult.text = item.sentence
            } else {
                binding.tvTranscribeResult.text = ""
            }
        }
    }

    class SpeakerServiceViewHolder(
        val binding: ItemSpeakerTranscribeLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TranscriptionServiceModel) {
            // The speaker label is always set, even when the sentence below it is hidden.
            binding.tvSpeakerName.text = "Speaker ${item.speaker}"
            when {
                // A null, empty or whitespace-only sentence hides the view with beGone. Otherwise
                // the view is made visible first, because a recycled holder may still be hidden
                // from an earlier item.
                item.sentence.isNullOrBlank() -> binding.tvSpeakerSentence.beGone()
                else -> {
                    binding.tvSpeakerSentence.beVisible()
                    binding.tvSpeakerSentence.text = item.sentence
                }
            }
        }
    }
}
