package ru.galnelio.osnova.delegate.avatarCoverEditor.model

import ru.galnelio.core_recyclerview.adapter.ListItem

/**
 * Commands for the bottom sheet: hide it, or show it with a list of items.
 */
sealed interface BottomSheetCommand {
    // Every Hide equals every other Hide, which matches the single instance.
    data object Hide : BottomSheetCommand

    // Equality and hash depend only on the items list's contents.
    data class Show(val items: List<ListItem>) : BottomSheetCommand
}
