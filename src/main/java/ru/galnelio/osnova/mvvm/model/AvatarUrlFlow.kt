/*
 * Maps each emitted subsite to its avatar URL, and emits null whenever the subsite itself is null.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.galnelio.osnova.db.entities.DBSubsite

internal fun avatarUrlFlow(dbSubsiteFlow: Flow<DBSubsite?>): Flow<String?> = flow {
    dbSubsiteFlow.collect { dbSubsite -> emit(dbSubsite?.avatarUrl) }
}
