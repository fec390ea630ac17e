/*
 * Emits the subsite id on the model's intFlow for its collectors to handle.
 */
package ru.galnelio.osnova.mvvm.model

suspend fun replySubsite(
    model: SubsiteEntriesModel,
    subsiteId: Int
) {
    model.intFlow.emit(subsiteId)
}
