/*
 * Lets only true values through and drops every false emission.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<Boolean>.observePlusStateFilter(): Flow<Boolean> {
    return filter { it }
}
