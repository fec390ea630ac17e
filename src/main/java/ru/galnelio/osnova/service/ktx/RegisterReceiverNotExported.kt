package ru.galnelio.osnova.service.ktx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

fun Context.registerReceiverNotExported(noisyReceiver: BroadcastReceiver, filter: IntentFilter) {
    val result = runCatching {
        // RECEIVER_NOT_EXPORTED needs API 33, so older versions throw here and use the plain
        // registration below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            throw Exception()
        }

        registerReceiver(noisyReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    // Older platforms, or a failed flagged registration, fall back to the plain call
    if (result.isFailure) {
        registerReceiver(noisyReceiver, filter)
    }
}
