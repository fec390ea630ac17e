package ru.galnelio.core_common.models.ktx

import ru.galnelio.core_common.models.UpdateAction

/**
 * Shorthands for the three UpdateAction cases. T excludes nullable values.
 */
fun <T : Any> modify(value: T) = UpdateAction.Modify(value)

fun <T : Any> preserve(value: T) = UpdateAction.Preserve(value)

fun delete() = UpdateAction.Delete

/**
 * The value the action leaves in place: the kept or the new one, null after Delete.
 */
fun <T> UpdateAction<T>.toValueOrNull(): T? = when (this) {
    is UpdateAction.Preserve -> value
    is UpdateAction.Modify -> value
    UpdateAction.Delete -> null
}

/**
 * As toValueOrNull, with [onDelete] giving the value that stands for a deleted one.
 */
inline fun <T> UpdateAction<T>.toValueOrNull(onDelete: () -> T): T = when (this) {
    is UpdateAction.Preserve -> value
    is UpdateAction.Modify -> value
    UpdateAction.Delete -> onDelete()
}

fun <T> UpdateAction<T>.toResolvedValue(): T? = toValueOrNull()

/**
 * The text to send for this action; a deleted text is sent empty.
 */
fun UpdateAction<String?>.toStringValue(): String? = toValueOrNull { "" }
