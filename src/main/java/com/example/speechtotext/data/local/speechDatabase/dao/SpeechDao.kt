/*
 * Declares the Room queries for the speech table: inserts that overwrite a row with the same key,
 * two LiveData reads that Room re-runs whenever the table changes, deletes by id, by day or of all
 * rows, and an update that rewrites every column of one row. Day matching compares the first ten
 * characters of the stored date text with a caller-supplied string.
 */
package com.example.speechtotext.data.local.speechDatabase.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel

@Dao
interface SpeechDao {
    /**
     * With REPLACE, a model whose id already exists overwrites that row, while id 0 lets Room
     * generate a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpeechModel(speechModel: SpeechModel)

    /**
     * The date column is text, so DESC orders by string comparison, and only the ten greatest
     * dates are returned.
     */
    @Query("SELECT * FROM speech_model_table ORDER BY date DESC LIMIT 10")
    fun getAllSpeechModels(): LiveData<List<SpeechModel>>

    /**
     * The currentDate argument must be written in the same form as the first ten characters of the
     * stored date, or no row matches.
     */
    @Query("SELECT * FROM speech_model_table WHERE substr(date, 1, 10) = :currentDate")
    fun getSpeechModelsForCurrentDate(currentDate: String): LiveData<List<SpeechModel>>

    @Query("DELETE FROM speech_model_table WHERE id = :speechModelId")
    suspend fun deleteSpeechModelById(speechModelId: Long)

    @Query("DELETE FROM speech_model_table")
    suspend fun deleteAllSpeechModels()

    /**
     * Despite the name, this keeps rows of the day currentDate and deletes every other row;
     * it is not suspend, so callers must run it off the main thread.
     */
    @Query("DELETE FROM speech_model_table WHERE substr(date, 1, 10) != :currentDate")
    fun deleteSpeechModelsForCurrentDate(currentDate: String)

    @Query("UPDATE speech_model_table SET title = :newTitle, message = :newMessage, date = :newDate, name = :newName, font = :newFont, lineColor = :newLineColor, bgColor = :newBgColor, fontColor = :newFontColor WHERE id = :speechModelId")
    suspend fun updateSpeechModelById(speechModelId: Long, newTitle: String?, newMessage: String, newDate: String?, newName: String, newFont: Int?, newLineColor: Int?, newBgColor: Int?, newFontColor: Int?)
}
