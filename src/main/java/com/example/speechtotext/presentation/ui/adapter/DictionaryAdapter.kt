/*
 * Lists dictionary results in a RecyclerView, one card per index, where datalist holds the meaning
 * entries and word holds the looked-up word for the same index. Each bind clears the definition,
 * example and synonym text views and refills them by appending numbered lines. It then wires
 * speaker, copy and share buttons that rebuild one summary string from whatever those views
 * currently show. Speech goes through a single Constants instance shared by every card.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.core.dictionaryConstants.Constants
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.capitalizedString
import com.example.speechtotext.core.utils.isFirstLetterCapitalized
import com.example.speechtotext.core.utils.shareText
import com.example.speechtotext.data.remote.dictionaryApi.model.MyDictionaryModel
import com.example.speechtotext.databinding.DictionaryAdapterItemBinding

class DictionaryAdapter(val context: Context) : RecyclerView.Adapter<DictionaryAdapter.MyView>() {

    /**
     * Replacing the list redraws every card, and getItemCount follows this list, so word must
     * already hold an entry for each index or binding fails.
     */
    var datalist: List<List<MyDictionaryModel>> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var word: List<String> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One text-to-speech helper serves the whole adapter, and its engine is initialised again each
     * time a new holder is created.
     */
    val speak: Constants = Constants()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val binding = DictionaryAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        speak.ttsInitialization(context)
        return MyView(binding)
    }


    override fun onBindViewHolder(holder: MyView, position: Int) {
        // An empty list ends up as an empty list again, and bindData then runs none of its loops
        // while the [0] lookups fall into the catch.
        holder.bindData(datalist[position].ifEmpty { null } ?: emptyList(), position)
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    inner class MyView(private val dictionaryItemBinding: DictionaryAdapterItemBinding) :
        RecyclerView.ViewHolder(dictionaryItemBinding.root) {
        fun bindData(dictionaryMainModel: List<MyDictionaryModel>, position: Int) {
            dictionaryItemBinding.apply {
                // Cleared first because the loops below append, and a recycled holder would
                // otherwise keep the previous card's text.
                definition.text = ""
                tvExample.text = ""
                leftSyno.text = ""
                // Only the first entry supplies part of speech and phonetic; an empty list throws
                // here, and the catch leaves both views with their previous text.
                try {
                    partOfSpeechNewDet.text = dictionaryMainModel[0].partOfSpeech
                    tvPhonetic.text = dictionaryMainModel[0].phonetic ?: ""
                } catch (_: Exception) {
                }
                // Keeps the word as it is when isFirstLetterCapitalized says so, otherwise shows
                // its capitalizedString form.
                tvWord.text =
                    if (isFirstLetterCapitalized(word[position])) word[position] else word[position].capitalizedString()
                whatMean.text = "what does the ${word[position]} mean?"
                run {
                    var j = 0
                    dictionaryMainModel.forEach {
                        // The number counts entries, not definitions, so every definition of one
                        // entry shares its number: entries with ["a", "b"] and ["c"] give "1. a",
                        // "1. b" and "2. c" on separate lines.
                        val i = j + 1
                        it.definition.forEach {
                            // A blank entry hides the definitions only while nothing has been
                            // appended yet.
                            if (!it.isNullOrBlank()) {
                                definitionHeading.beVisible()
                                definition.beVisible()
                                definition.append("$i. $it \n")
                            } else if (definition.text.isEmpty()) {
                                definitionHeading.beGone()
                                definition.beGone()
                            }

                        }
                        j = i
                    }
                }

                run {
                    var j = 0
                    dictionaryMainModel.forEach {
                        // Examples are numbered the same way, by the entry they belong to.
                        val i = j + 1
                        it.examples.forEach {
                            if (!it.isNullOrBlank()) {
                                tvExample.beVisible()
                                exampleHeading.beVisible()
                                tvExample.append("$i. $it \n")
                            } else if (tvExample.text.isEmpty()) {
                                tvExample.beGone()
                                exampleHeading.beGone()
                            }

                        }
                        j = i
                    }
                }

                // As with definitions, a blank synonym hides the list only while nothing has been
                // appended yet.
                run {
                    dictionaryMainModel.forEach {
                        it.synonym.forEach {
                            if (!it.isBlank()) {
                                synonymsHeading.beVisible()
                                leftSyno.beVisible()
                                leftSyno.append("$it\n")
                            } else if (leftSyno.text.isEmpty()) {
                                synonymsHeading.beGone()
                                leftSyno.beGone()
                            }
                        }
                    }
                }
                // Tapping while speech is running stops it; otherwise the composed text, with *,
                // ^, ! and ~ removed, is spoken with the code "eng".
                ivSpeaker.setSafeOnClickListener {
                    if (speak.tts != null && speak.tts!!.isSpeaking) {
                        speak.tts?.stop()
                    } else {
                        // Empty example or synonym sections are dropped but their newline
                        // separators stay, so the text always begins with "Definitions: " even
                        // when no definition was appended.
                        val speechText = "Definitions: " + definition.text + "\n" +
                                (if (tvExample.text.toString().trim().isNotEmpty()) "Examples: ${tvExample.text}" else "") + "\n" +
                                (if (leftSyno.text.toString().trim().isNotEmpty()) "Synonyms: ${leftSyno.text}" else "")
                        speak.forSpeak(
                            speechText.replace("*", "").replace("^", "").replace("!", "")
                                .replace("~", ""), "eng", context
                        )
                    }
                }
                // Copies the same summary, stripped of *, ^, ! and ~, to the clipboard under the
                // label "Notes" and confirms with a toast.
                ivCopy.setSafeOnClickListener {
                    val copyText =
                        ("Definitions: " + definition.text + "\n" +
                                (if (tvExample.text.toString().trim().isNotEmpty()) "Examples: ${tvExample.text}" else "") + "\n" +
                                (if (leftSyno.text.toString().trim().isNotEmpty()) "Synonyms: ${leftSyno.text}" else "")).toString()
                            .replace("*", "").replace("^", "").replace("!", "").replace("~", "")
                    if (copyText == "") {
                        Toast.makeText(context, "Nothing to be copied", Toast.LENGTH_SHORT).show()
                    } else {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Notes", copyText)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                    }
                }
                // Shares the same composed text as the copy button, but without stripping the *,
                // ^, ! and ~ characters.
                imgShareTranslated.setSafeOnClickListener {
                    imgShareTranslated.context.shareText(
                        "Definitions: " + definition.text + "\n" + (if (tvExample.text.toString()
                                .trim().isNotEmpty()
                        ) "Examples: ${tvExample.text}" else "") + "\n" + (if (leftSyno.text.toString()
                                .trim().isNotEmpty()
                        ) "Synonyms: ${leftSyno.text}" else "")
                    )

                }
                // Lets each of the three text views scroll its own content inside the card.
                definition.movementMethod = ScrollingMovementMethod()
                tvExample.movementMethod = ScrollingMovementMethod()
                leftSyno.movementMethod = ScrollingMovementMethod()
            }
        }

    }
}
