package ru.galnelio.osnova.util.contracter

import android.net.Uri

/**
 * Hands the selected content uri over to the listener from within a coroutine.
 */
internal class ContentSelection(private val listener: Contracter.Listener, private val uri: Uri?) {
    /**
     * Suspending only ties the call to the caller's coroutine; uri passes unchanged, null
     * included.
     */
    suspend operator fun invoke() {
        listener.onContentSelected(uri)
    }
}
