/*
 * Maps each nullable subsite to whether writing is enabled, emitting false for null so every
 * source value yields a Boolean.
 */
package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.galnelio.osnova.db.entities.DBSubsite

class SubsiteWritingFlow(
    private val source: Flow<DBSubsite?>,
) : Flow<Boolean> by flow<Boolean>({
    source.collect {
        val subsite = it
        val isEnabledWriting = subsite != null && subsite.isEnableWriting

        emit(isEnabledWriting)
    }
})
