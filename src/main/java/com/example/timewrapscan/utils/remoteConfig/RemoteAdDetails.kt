/*
 * One remote ad entry: an on/off flag, a time value and a color, each defaulted.
 */
package com.example.timewrapscan.utils.remoteConfig

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val value: Boolean = false,
    @SerializedName("time")
    val time: Int = 10,
    @SerializedName("color")
    val color: String = "#FFC107"
)
