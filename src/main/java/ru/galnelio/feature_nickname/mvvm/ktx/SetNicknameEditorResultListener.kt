/*
 * Registers and clears a fragment result listener under one shared private key, so the two calls
 * must be paired on that key.
 */
package ru.galnelio.feature_nickname.mvvm.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.fragment.ktx.clearResultListener
import ru.galnelio.core_utils.fragment.ktx.setResultListener

private const val NICKNAME_RESULT_KEY = "nicknameResultKey"

fun Fragment.setNicknameResultListener(onResult: () -> Unit) {
    setResultListener(NICKNAME_RESULT_KEY) { bundle ->
        invokeResultCallback(onResult, NICKNAME_RESULT_KEY, bundle)
    }
}

fun Fragment.clearNicknameResultListener() = clearResultListener(NICKNAME_RESULT_KEY)

/**
 * Only runs the no-argument callback. The key and the bundle's contents are not passed on to it.
 */
private fun invokeResultCallback(
    resultCallback: () -> Unit,
    key: String,
    bundle: Bundle,
) {
    resultCallback()
}
