package ru.galnelio.core_utils.fragment.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * Fragment results between a screen and the dialogs and screens it opens. Both sides use the
 * fragment manager they share, the one this fragment was added to.
 */

fun Fragment.setFragmentResult(requestKey: String, result: Bundle) =
    parentFragmentManager.setFragmentResult(requestKey, result)

fun Fragment.sendFragmentResult(requestKey: String, result: Bundle) = setFragmentResult(requestKey, result)

fun Fragment.clearFragmentResult(requestKey: String) = parentFragmentManager.clearFragmentResult(requestKey)

/**
 * Delivers each result under [requestKey] while this fragment is at least started.
 */
fun Fragment.setResultListener(requestKey: String, listener: (Bundle) -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle -> listener(bundle) }

/**
 * As setResultListener, handing over the bundle itself when [T] is Bundle, else the single value
 * the bundle holds.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Fragment.setFragmentResultListener(requestKey: String, crossinline listener: (T) -> Unit) =
    setResultListener(requestKey) { bundle ->
        val value = if (T::class == Bundle::class) bundle else bundle.keySet().firstOrNull()?.let { bundle.get(it) }
        (value as? T)?.let { listener(it) }
    }

fun Fragment.clearResultListener(requestKey: String) = parentFragmentManager.clearFragmentResultListener(requestKey)

fun Fragment.clearFragmentResultListener(requestKey: String) = clearResultListener(requestKey)
