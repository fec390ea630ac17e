/*
 * Loads a quiz by id through the model's use case and, on success, refreshes the model on the main
 * thread.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

class QuizLoadAction(
	private val model: SearchHashtagModel,
	private val quizId: String
) {
	suspend fun run() {
		val params = QuizLoadUseCase.Params(quizId, 0, "")
		// This call sits outside the try, so its exceptions reach the caller.
		val answers = model.quizLoadUseCase(params)
		try {
			when (answers) {
				is Either.Success -> model.viewModelScope.launch(Dispatchers.Main)
				{ model.refresh() }
				is Either.Failure -> answers
			}
		} catch (e: Exception) {
			// Ошибки при обработке результата игнорируются
			Either.Failure(e)
		}
	}
}
