/*
 * Maps each subsite emission to its plus flag, and a null subsite gives a null flag that
 * booleanOrFalse converts.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.osnova.db.entities.DBSubsite

internal fun Flow<DBSubsite?>.observePlusStateMap(): Flow<Boolean> {
    return map { dbSubsiteMe -> dbSubsiteMe?.isPlus.booleanOrFalse() }
}
