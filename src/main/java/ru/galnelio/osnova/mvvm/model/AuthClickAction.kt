/*
 * Emits true on the model's authEvents flow to request sign-in.
 */
package ru.galnelio.osnova.mvvm.model

class AuthClickAction(private val model: SearchHashtagModel) {
	suspend fun run() = model.authEvents.emit(true)
}
