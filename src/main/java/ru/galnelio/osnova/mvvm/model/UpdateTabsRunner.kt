/*
 * Emits the enabled flag fixed at construction into the main model's refreshEvents flow on each
 * run.
 */
package ru.galnelio.osnova.mvvm.model

class UpdateTabsRunner(
    private val mainModel: MainModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        mainModel.refreshEvents.emit(enabled)
    }
}
