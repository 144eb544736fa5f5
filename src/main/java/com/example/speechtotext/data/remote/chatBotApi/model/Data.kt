/*
 * Gson maps the JSON key "object deleted", which contains a space, onto objectDeleted.
 */
package com.example.speechtotext.data.remote.chatBotApi.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("object deleted") val objectDeleted: String
)
