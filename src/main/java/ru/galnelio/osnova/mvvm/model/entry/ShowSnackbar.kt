/*
 * Emits the given snackbar list as one value on the model's snackbar flow.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal class ShowSnackbar(
    private val model: EntryModel,
    private val snackbars: List<Snackbar>
) {
    suspend operator fun invoke() {
        model.snackbarsFlow.emit(snackbars)
    }
}
