/*
 * Submits a quiz answer vote via the model's use case, refreshing the model on success.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

class QuizVoteAction(
	private val model: SearchHashtagModel,
	private val questionId: Int,
	private val answerId: String,
	private val answerText: String
) {
	suspend fun run() {
		val params = QuizVoteUseCase.Params(questionId, "", answerId, answerText)
		val result = model.quizVoteUseCase(params)
		try {
			// Refresh is launched in viewModelScope, not awaited, so run can return before it
			// completes; a Failure is not acted on.
			when (result) {
				is Either.Success -> model.viewModelScope.launch(Dispatchers.Main)
				{ model.refresh() }
				is Either.Failure -> result
			}
		} catch (e: Exception) {
			// Ошибки при обработке результата игнорируются
			Either.Failure(e)
		}
	}
}
