/*
 * Loads a quiz for the current entry. On success it stores the result as the entry's comments,
 * rebuilds the items manager and publishes its list as new adapter items.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

suspend fun quizLoad(model: EntryModel, quizUid: String?) {
    val useCase = getQuizLoadUseCase(model)
    val params = QuizLoadUseCase.Params(
        quizUid,
        getEntryId(model),
        getUrl(model)
    )

    val response = useCase.execute(params)
    // Errors while applying the result are ignored
    try {
        // Only Success changes state. With a null entryPojo the assignment is skipped, but the
        // rebuild and adapter update still run.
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
