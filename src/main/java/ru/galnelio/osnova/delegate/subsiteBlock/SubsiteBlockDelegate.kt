package ru.galnelio.osnova.delegate.subsiteBlock

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.common.dialogs.WarningDialog

interface SubsiteBlockDelegate {
    interface Callback {
        fun showSnackbar(snackbarData: SnackbarData)
    }

    /**
     * Sets the subsite the actions work on and the callback that shows their snackbars.
     */
    fun setupSubsiteBlock(subsiteId: Long, callback: Callback)

    /** The warning dialogs to show before blocking or unblocking. */
    fun warningDialogData(): Flow<WarningDialog.Data>

    fun unblockSubsite()

    fun showBlockSubsiteSnackbar()

    fun onBlockUserConfirmDialogResult(button: WarningDialog.Button)
}
