/*
 * Checks both Room stores as the app wires them through Koin: notes through MainViewModel and its
 * observed lists, transcriptions through the use cases and, for a raw row, the DAO. Each test
 * starts from resetAppSingletons and stops Koin afterwards, so no global context carries into the
 * next test. Reads wait on awaitValue predicates rather than reading once, since list updates
 * arrive after the write call returns.
 */
package com.example.speechtotext

import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.data.local.transcriptionDatabase.dao.TranscriptionAudioDao
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.remote.transcribeAudio.model.SentenceWithDiarization
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.domain.useCase.DeleteTranscriptionAudioUseCase
import com.example.speechtotext.domain.useCase.GetTranscriptionAudioByIdUseCase
import com.example.speechtotext.domain.useCase.InsertInitialTranscriptionAudioUseCase
import com.example.speechtotext.domain.useCase.UpdateAudioNameUseCase
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The two Room stores, reached through the Koin modules SpeechApplication starts. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Resolves T from the global Koin context; reified lets each call just name the type, as in
     * koin<MainViewModel>().
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun setUp() = resetAppSingletons()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun notesStore_insertListUpdateDelete() {
        val viewModel = koin<MainViewModel>()
        // The note date is stored as text in this pattern, including the time of day.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        viewModel.insertItem(SpeechModel(0, "Title", "Hello notes", now, "note1", 1, 2, 3, 4))

        // single() also asserts that exactly one note exists once the title shows up.
        val saved = viewModel.allItems.awaitValue { list -> list.any { it.title == "Title" } }.single()
        assertEquals("Hello notes", saved.message)
        // stored with the time of day, the note still counts as today's
        assertEquals(saved.id, viewModel.todayItems.awaitValue { it.isNotEmpty() }.single().id)

        // Updates by the id read back from the store; the first of the four trailing numbers is
        // the one later checked as font.
        viewModel.updateItem(saved.id, "New title", "Changed", now, "note1", 5, 6, 7, 8)
        val updated = viewModel.allItems.awaitValue { list -> list.any { it.title == "New title" } }.single()
        assertEquals("Changed", updated.message)
        assertEquals(5, updated.font)

        viewModel.deleteItemById(saved.id)
        // Waits for the emptied list; the outer isEmpty makes the assertion explicit.
        assertTrue(viewModel.allItems.awaitValue { it.isEmpty() }.isEmpty())
    }

    @Test
    fun transcriptionStore_insertReadRenameDelete() = runBlocking {
        val data = TranscriptionData("hello world", listOf(SentenceWithDiarization(0, "hello world")))
        // The caller picks id 7, and every later step addresses the row by that id.
        koin<InsertInitialTranscriptionAudioUseCase>()(7, "clip.wav", "/tmp/clip.wav", "STANDARD", "English", data)

        val read = koin<GetTranscriptionAudioByIdUseCase>()(7)!!
        assertEquals("clip.wav", read.audioName)
        assertEquals("STANDARD", read.serviceType)
        // The transcription data reads back equal to what was inserted.
        assertEquals(data, read.transcription)

        koin<UpdateAudioNameUseCase>()(7, "renamed.wav")
        assertEquals("renamed.wav", koin<GetTranscriptionAudioByIdUseCase>()(7)!!.audioName)

        koin<DeleteTranscriptionAudioUseCase>()(7)
        // After deletion the lookup gives null instead of throwing.
        assertNull(koin<GetTranscriptionAudioByIdUseCase>()(7))
    }

    @Test
    fun transcriptionStore_rowSavedWithoutTextOrChatLoads() = runBlocking {
        // Inserts straight through the DAO with nulls in the nullable columns and an empty string,
        // bypassing the insert use case.
        koin<TranscriptionAudioDao>().insertTranscriptionAudio(
            TranscriptionAudio(9, "/tmp/a.wav", "a.wav", "STANDARD", "English", null, "", 0, null)
        )
        // The use case still returns the row, with null transcription and chat.
        val read = koin<GetTranscriptionAudioByIdUseCase>()(9)!!
        assertNull(read.transcription)
        assertNull(read.chat)
    }
}
