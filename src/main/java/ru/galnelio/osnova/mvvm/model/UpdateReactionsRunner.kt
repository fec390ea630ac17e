/*
 * Invokes the main model's reactions update use case once with Unit input, suspending until it
 * returns.
 */
package ru.galnelio.osnova.mvvm.model

class UpdateReactionsRunner(private val mainModel: MainModel) {
    suspend fun run() {
        mainModel.updateReactionsUseCase(Unit)
    }
}
