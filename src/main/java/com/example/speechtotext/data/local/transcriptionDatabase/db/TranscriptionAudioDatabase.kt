/*
 * Room database for transcription records, built once and shared through getDatabase. The
 * registered converters turn the TranscriptionData and chat list fields into Gson JSON text and
 * back, which is how those objects fit in SQLite text columns.
 */
package com.example.speechtotext.data.local.transcriptionDatabase.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.speechtotext.data.local.transcriptionDatabase.dao.TranscriptionAudioDao
import com.example.speechtotext.data.local.transcriptionDatabase.entities.ChatConverter
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionConverter

/**
 * Both converter classes must be listed here, or Room cannot map the object and list fields of
 * TranscriptionAudio.
 */
@Database(entities = [TranscriptionAudio::class], version = 2, exportSchema = true)
@TypeConverters(TranscriptionConverter::class, ChatConverter::class)
abstract class TranscriptionAudioDatabase : RoomDatabase() {
    abstract fun audioTranscriptionDao(): TranscriptionAudioDao

    companion object {
        @Volatile
        private var INSTANCE: TranscriptionAudioDatabase? = null

        /**
         * Uses the application context and a file name of its own, separate from the speech
         * database, and without a migration for a new version the destructive fallback drops and
         * recreates the table, so saved transcriptions are lost.
         */
        fun getDatabase(context: Context): TranscriptionAudioDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    TranscriptionAudioDatabase::class.java,
                    "audio_record_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
