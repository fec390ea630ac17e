/*
 * Streams the Either results for this model's subsiteId into emitSubsite as they arrive.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SubsiteEntriesModel.collectSubsite() {
    subsiteFlowUseCase.invoke(subsiteId).collect { either ->
        emitSubsite(either)
    }
}
