/*
 * Maps Gson-parsed remote-config JSON onto ad display settings: an enabled flag, time, top or
 * bottom placement and color.
 */
package com.example.speechtotext.core.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent JSON keys keep them.
 */
data class RemoteAdDetails(
    @SerializedName("value")
    val isTrue: Boolean = false,
    @SerializedName("time")
    val time: Long = 10,
    @SerializedName("top")
    val isTop: Boolean = false,
    @SerializedName("bottom")
    val isBottom: Boolean = false ,
    @SerializedName("color")
    val color: String = "#326BFF",
) {
    /** Function form of isTrue that most callers use. */
    @JvmName("isTrueValue") fun isTrue() = isTrue
}
