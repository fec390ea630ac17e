/*
 * Signals that an edit was cancelled by emitting null on editCancelFlow.
 */
package ru.galnelio.osnova.mvvm.model.entry

class CancelEditAction(private val entryModel: EntryModel) {
    suspend operator fun invoke() = entryModel.editCancelFlow.emit(null)
}
