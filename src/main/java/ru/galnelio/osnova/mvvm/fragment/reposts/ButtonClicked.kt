/*
 * Forwards a button's URL to messages, skipping null URLs.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

internal suspend fun RepostsViewModel.emitButtonUrl(url: String?) {
    if (url !== null) messages.emit(url)
}
