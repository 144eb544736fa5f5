/*
 * Flattens a successful dictionary response into display models plus a list of distinct parts of
 * speech. It walks every word, meaning and definition and builds one model per unique definition,
 * example and part-of-speech triple. Each model takes the phonetic text of the first phonetic that
 * reaches its triple. Only the models whose part of speech matches the first model's are kept.
 */
@file:JvmName("DictionaryApiKt")

package com.example.speechtotext.data.remote.dictionaryApi.apicall

import android.util.Log
import com.example.speechtotext.data.remote.dictionaryApi.model.DictionaryApiResponse
import com.example.speechtotext.data.remote.dictionaryApi.model.MyDictionaryModel
import java.util.ArrayList

fun DictionaryApiResponse.SuccessFulResponse.parseResponse(): Pair<ArrayList<List<MyDictionaryModel>>, ArrayList<String>?> {
    val dictionaryList = ArrayList<MyDictionaryModel>()
    val tempPartOfSpeechList = ArrayList<String>()
    val seenDefPosHash = mutableSetOf<Triple<String?, String?, String?>>()

    this.result?.let { wordList ->
        wordList.forEach { wordData ->
            wordData.meanings?.forEach { meaningData ->

                meaningData.partOfSpeech?.let { pos ->
                    if (pos.isNotEmpty() && pos !in tempPartOfSpeechList) {
                        tempPartOfSpeechList.add(pos)
                    }
                }

                meaningData.definitions?.forEach { definitionData ->
                    val example = definitionData.example
                    // Synonyms become one comma-separated string, so [big, large] becomes "big,
                    // large" and is stored as a single list element.
                    val synonyms =
                        definitionData.synonyms?.joinToString(separator = ", ") ?: ""

                    // Models are created inside the phonetics loop, so a word with null or empty
                    // phonetics adds no entries, although its parts of speech were still collected
                    // above.
                    wordData.phonetics?.forEach { phoneticData ->
                        val phonetic = phoneticData.text

                        // Each definition/example/part-of-speech combination is added only once
                        val uniqueKey = Triple(
                            definitionData.definition,
                            example,
                            meaningData.partOfSpeech
                        )

                        if (!seenDefPosHash.contains(uniqueKey)) {
                            seenDefPosHash.add(uniqueKey)

                            dictionaryList.add(
                                MyDictionaryModel(
                                    word = wordData.word ?: "",
                                    partOfSpeech = meaningData.partOfSpeech ?: "",
                                    phonetic = phonetic ?: "",
                                    definition = listOf(definitionData.definition ?: ""),
                                    synonym = listOf(synonyms),
                                    examples = listOfNotNull(example)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    val allPartOfSpeech = arrayListOf<List<MyDictionaryModel>>()
    val firstWord = if (dictionaryList.isNotEmpty()) arrayListOf(dictionaryList[0]) else null
    // Keep only the entries sharing the first entry's part of speech
    val groupedByPartOfSpeech = firstWord?.let { first ->
        dictionaryList.filter { it.partOfSpeech == first[0].partOfSpeech }
    } ?: emptyList()

    Log.e("parseResponse**", "groupedByPartOfSpeech: $groupedByPartOfSpeech")

    allPartOfSpeech.add(groupedByPartOfSpeech)

    // The outer list always holds exactly one group, which is empty when nothing was parsed; the
    // part-of-speech list becomes null rather than empty.
    return Pair(allPartOfSpeech, tempPartOfSpeechList.ifEmpty { null })
}
