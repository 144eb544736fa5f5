/*
 * Wraps SpeechDao so callers deal with dates as plain strings instead of SQL. Reads return the
 * DAO's LiveData directly. Writes are suspend functions except deleteTodayItems. The two "today"
 * methods each build the current day as a "yyyy-MM-dd" string and hand it to the DAO as the match
 * key.
 */
package com.example.speechtotext.domain.repository

import androidx.lifecycle.LiveData
import com.example.speechtotext.data.local.speechDatabase.dao.SpeechDao
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpeechRepository(private val itemDao: SpeechDao) {

    suspend fun insertItem(item: SpeechModel) {
        itemDao.insertSpeechModel(item)
    }
    fun getAllItems(): LiveData<List<SpeechModel>> {
        return itemDao.getAllSpeechModels()
    }
    /**
     * Notes are stored with "yyyy-MM-dd HH:mm:ss"; their day part is matched against today's
     * "yyyy-MM-dd" in the device's time zone.
     */
    fun getTodayItems(): LiveData<List<SpeechModel>> {
        // Locale.US keeps the digits ASCII, so the key always matches the stored text.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate = sdf.format(Date())
        return itemDao.getSpeechModelsForCurrentDate(currentDate)
    }
    /**
     * This is not a suspend function, so the DAO call runs on whichever thread invokes it.
     */
    fun deleteTodayItems() {
        // This uses the same pattern and locale as getTodayItems, so it deletes exactly the rows
        // that method shows for the current day.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate = sdf.format(Date())
        itemDao.deleteSpeechModelsForCurrentDate(currentDate)
    }
    suspend fun deleteAllItem() {
        itemDao.deleteAllSpeechModels()
    }

    suspend fun deleteOneItem(deleteId: Long) {
        itemDao.deleteSpeechModelById(deleteId)
    }
    /**
     * Arguments are passed by position, so their order must stay aligned with
     * updateSpeechModelById's parameter list.
     */
    suspend fun updateItem(upId: Long, newTitle: String, newMessage: String, newDate: String, newName: String, newFont: Int?, newLineColor: Int?, newBgColor: Int?, newFontColor: Int?) {
        itemDao.updateSpeechModelById(upId, newTitle, newMessage,newDate, newName, newFont, newLineColor, newBgColor, newFontColor)
    }
}
