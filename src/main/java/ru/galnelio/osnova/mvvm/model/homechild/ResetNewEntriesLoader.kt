/*
 * Resets the model's new-entries count when invoked as a suspending call.
 */
package ru.galnelio.osnova.mvvm.model.homechild

private class ResetNewEntriesLoader(
    private val model: HomeChildModel
) {

    suspend operator fun invoke() {
        model.resetNewEntriesCount()
    }

}
