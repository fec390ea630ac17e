package ru.galnelio.core_common.models.ktx

import ru.galnelio.core_common.models.UpdateAction

/**
 * Shorthands for the three UpdateAction cases. T excludes nullable values.
 */
fun <T : Any> modify(value: T) = UpdateAction.Modify(value)

fun <T : Any> preserve(value: T) = UpdateAction.Preserve(value)

fun delete() = UpdateAction.Delete
