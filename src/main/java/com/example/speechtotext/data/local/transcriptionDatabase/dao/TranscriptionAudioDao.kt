/*
 * Room queries for saved audio transcriptions, all suspend, so Room runs them off the calling
 * thread when they are called from a coroutine.
 */
package com.example.speechtotext.data.local.transcriptionDatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio

@Dao
interface TranscriptionAudioDao {
    /**
     * Returns the row id of the inserted or replaced row, and a null id lets Room generate one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranscriptionAudio(audioRecord: TranscriptionAudio): Long

    @Query("SELECT * FROM transcription_audio_table")
    suspend fun getAllTranscriptionAudios(): List<TranscriptionAudio>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM transcription_audio_table WHERE id = :id")
    suspend fun getTranscriptionAudioById(id: Int): TranscriptionAudio?

    @Query("DELETE FROM transcription_audio_table WHERE id = :id")
    suspend fun deleteTranscriptionAudio(id: Int)

    /**
     * Matches the row by primary key and rewrites every column, and changes nothing if no row has
     * that id.
     */
    @Update
    suspend fun updateTranscriptionAudio(audioRecord: TranscriptionAudio)

    /**
     * Changes only the name, leaving the transcription and chat columns untouched.
     */
    @Query("UPDATE transcription_audio_table SET audioName = :audioName WHERE id = :id")
    suspend fun updateAudioName(id: Int, audioName: String?)
}
