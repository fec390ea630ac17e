/*
 * Runs the badge-update use case, which takes no real parameters.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun updateBadges(model: MainModel) { model.updateBadgesUseCase(Unit) }
