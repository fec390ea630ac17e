package ru.galnelio.core_utils.network.ktx

import android.content.Context

fun Context.isOnline(): Boolean {
    // True only when network info exists and reports connected or connecting.
    val network = getNetworkInfo(this)
    return network != null && getNetworkInfo(this)?.isConnectedOrConnecting == true
}
