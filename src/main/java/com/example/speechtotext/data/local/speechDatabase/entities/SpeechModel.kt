/*
 * Row of the speech table that can also travel inside a Parcel, such as in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must keep the same field order, the id, four strings
 * and then four ints, because a Parcel is read back strictly in sequence.
 */
package com.example.speechtotext.data.local.speechDatabase.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "speech_model_table")
data class SpeechModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String,
    val message: String,
    val date: String,
    val name: String,
    val font: Int,
    val lineColor: Int,
    val bgColor: Int,
    val fontColor: Int
) : Parcelable {
    /**
     * A null string read back becomes empty, so a parcel round trip never yields null text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(date)
        parcel.writeString(name)
        parcel.writeInt(font)
        parcel.writeInt(lineColor)
        parcel.writeInt(bgColor)
        parcel.writeInt(fontColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Parcelable requires that static field, and newArray returns an
     * array of nulls for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<SpeechModel> {
        override fun createFromParcel(parcel: Parcel): SpeechModel {
            return SpeechModel(parcel)
        }

        override fun newArray(size: Int): Array<SpeechModel?> {
            return arrayOfNulls(size)
        }
    }
}
