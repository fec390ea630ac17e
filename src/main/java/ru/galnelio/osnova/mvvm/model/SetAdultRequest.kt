/*
 * Calls the use case's setAdult and returns its isAdult flag.
 */
package ru.galnelio.osnova.mvvm.model

class SetAdultRequest(private val model: SearchHashtagModel) {
	suspend fun isAdult(): Boolean = model.userUseCase.setAdult().isAdult
}
