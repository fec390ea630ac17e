/*
 * Publishes a clicked subsite's id on the model's integer flow for collectors.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SubsiteCommentsModel.emitSubsiteClick(subsiteId: Int) {
    intFlow.emit(subsiteId)
}
