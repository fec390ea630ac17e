/*
 * Reloads the subsite into the database; a user-started refresh also sets actionInProgress to true
 * first.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.osnova.usecase.subsite.UpdateDbSubsiteUseCase

internal suspend fun SubsiteViewModel.refreshDataBody(byUser: Boolean) {
  if (byUser) actionInProgress.value = true
  updateDbSubsiteUseCase(
    UpdateDbSubsiteUseCase.Params(subsiteId)
  )
}
