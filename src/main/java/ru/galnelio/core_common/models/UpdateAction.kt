package ru.galnelio.core_common.models

/**
 * What an edit does to one value: keeps the current value (Preserve), sets a new one (Modify) or
 * removes it (Delete).
 */
sealed interface UpdateAction<out T> {

    data class Preserve<T>(val value: T) : UpdateAction<T>

    data class Modify<T>(val value: T) : UpdateAction<T>

    data object Delete : UpdateAction<Nothing>
}
