/*
 * Emits the subsite id on the model's subsite click event when run.
 */
package ru.galnelio.osnova.mvvm.model.entry

class EntrySubsiteClick(
    private val model: EntryModel,
    private val subsiteId: Int
) {
    suspend fun run() = model.subsiteClickEvent.emit(subsiteId)
}
