/*
 * Looks up the subsite stream for an entry's author by passing its authorId to subsiteFlowUseCase.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.EntryPOJO

fun EntryModel.authorSubsiteFlow(
    entry: EntryPOJO
): Flow<Either<DBSubsite>> {
    return subsiteFlowUseCase(entry.authorId)
}
