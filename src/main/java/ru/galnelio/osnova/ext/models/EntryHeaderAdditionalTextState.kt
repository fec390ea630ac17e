package ru.galnelio.osnova.ext.models

/**
 * A closed set of stateless singletons, so instances can be compared with == or is.
 */
sealed interface EntryHeaderAdditionalTextState {
    data object None : EntryHeaderAdditionalTextState

    data object Promoted : EntryHeaderAdditionalTextState
}
