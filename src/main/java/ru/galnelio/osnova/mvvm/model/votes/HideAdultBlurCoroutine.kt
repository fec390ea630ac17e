/*
 * Clears the adult-content hidden flag for the entry in the repository.
 */
package ru.galnelio.osnova.mvvm.model.votes

internal suspend fun ProfileVotesModel.hideAdultBlur(id: Int) = entriesRepo.setAdultHidden(id, false)
