package ru.galnelio.osnova.toast

import androidx.annotation.StringRes

import kotlinx.coroutines.flow.Flow

/**
 * App-wide in-app toasts: anything may post one, and the running activity shows each from toasts.
 */
interface InAppToast {
    val toasts: Flow<Data>

    fun show(data: Data)

    fun showError(data: Data)

    data class Data(@StringRes val text: Int)
}
