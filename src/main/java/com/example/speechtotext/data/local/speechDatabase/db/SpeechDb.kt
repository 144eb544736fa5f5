/*
 * Room database holding the speech table, handed out as one process-wide instance through
 * getDatabaseOfSpeech.
 */
package com.example.speechtotext.data.local.speechDatabase.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.speechtotext.data.local.speechDatabase.dao.SpeechDao
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel

/**
 * At version 2 with destructive fallback, a version change without a migration makes Room drop and
 * recreate the table, losing saved rows.
 */
@Database(entities = [SpeechModel::class], version = 2, exportSchema = true)
abstract class SpeechDb : RoomDatabase() {
    abstract fun speechDao(): SpeechDao

    companion object {
        @Volatile
        private var INSTANCE: SpeechDb? = null

        fun getDatabaseOfSpeech(context: Context): SpeechDb {
            // The application context is used so the cached database never keeps an activity
            // alive.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    SpeechDb::class.java,
                    "speech_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
