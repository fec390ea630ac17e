/*
 * Submits a quiz vote with the entry url. On success it replaces the entry's comments with the
 * response, rebuilds the items manager and sets adapter items from its list.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

suspend fun quizVote(model: EntryModel, quizId: Int, value: String?, answers: String?) {
    val useCase = getQuizVoteUseCase(model)
    val params = QuizVoteUseCase.Params(
        quizId,
        getUrl(model),
        value,
        answers
    )

    val response = useCase.execute(params)
    // Errors while applying the result are ignored
    try {
        // Any other response leaves the model untouched. A null entryPojo skips only the comments
        // assignment, not the rebuild or the adapter update.
        when (response) {
            is Either.Success -> {
                model.entryPojo?.comments = response.value
                getItemsManager(model).rebuildItems()
                model.adapterItems.value =
                    AdapterItems(getItemsManager(model).itemList, true)
            }
        }
    } catch (e: Exception) {
        Either.Failure(e)
    }
}
