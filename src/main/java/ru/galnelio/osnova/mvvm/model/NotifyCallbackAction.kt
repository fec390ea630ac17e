/*
 * Invokes the given Boolean callback with true when run.
 */
package ru.galnelio.osnova.mvvm.model

class NotifyCallbackAction(private val callback: (Boolean) -> Unit) {
	suspend fun run() = callback.invoke(true)
}
