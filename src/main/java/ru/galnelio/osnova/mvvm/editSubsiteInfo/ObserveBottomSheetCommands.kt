package ru.galnelio.osnova.mvvm.editSubsiteInfo

import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_utils.types.list.ktx.setAll
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.BottomSheetCommand
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment

internal suspend inline fun EditSubsiteInfoFragment.observeBottomSheetCommands() {
    viewModel.avatarCoverEditorDelegate.avatarEvents.collect { command ->
        // Hide the bottom sheet if it exists.
        if (command == BottomSheetCommand.Hide) {
            // The sheet is kept after dismissal and reused by the next Show.
            bottomSheet?.dismiss()
            return@collect
        }

        // Return if it's not a show command, because further code in this function is
        // only intended to render and show the bottom sheet.
        if (command !is BottomSheetCommand.Show) return@collect

        // Do nothing if the bottom sheet is already shown.
        if (bottomSheet?.isAdded.booleanOrFalse()) return@collect

        // Lazily initialize the bottom sheet if it hasn't been done yet.
        val existingSheet = bottomSheet
        // existingSheet is read before assignment so the branch below can tell a reused sheet from
        // a new one.
        val dialogFragment = existingSheet
            ?: OsnovaBottomSheetDialogFragment()
                .also { bottomSheet = it }

        // Clear the items of a reused bottom sheet, then submit the incoming list to the adapter.
        if (existingSheet != null) {
            dialogFragment.actionItems.also { items ->
                items.clear()
                dialogFragment.adapter.submitList(items)
            }
        }
        dialogFragment.actionItems.also { items ->
            items.setAll(command.items)
            dialogFragment.adapter.submitList(items)
        }

        // Show the bottom sheet.
        dialogFragment.show(parentFragmentManager, null)
    }
}
