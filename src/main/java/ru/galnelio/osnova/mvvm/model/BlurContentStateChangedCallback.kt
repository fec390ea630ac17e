/*
 * Invokes the given callback at once, in the calling coroutine's context.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun blurContentStateChangedCallback(callback: () -> Unit) {
    callback()
}
