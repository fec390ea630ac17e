/*
 * Unwraps each source result as a nullable DBSubsite, updates the model's loading and action
 * flags, then emits it, so the flags change before collectors see the value.
 */
package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.getSuccessValue

class SubsiteLoadingFlow(
    private val source: Flow<Either<*>>,
    private val model: SubsiteViewModel,
) : Flow<DBSubsite?> by flow<DBSubsite?>({
    source.collect {
        val subsite = it.getSuccessValue() as DBSubsite?

        model.loadingState.value = subsite == null
        model.actionInProgress.value = false

        emit(subsite)
    }
})
