/*
 * Maps each value of any flow to Unit, so collectors only learn that a value arrived.
 */
package ru.galnelio.core_utils.flow.ktx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<*>.asUnitFlow(): Flow<Unit> = this.map {  }
