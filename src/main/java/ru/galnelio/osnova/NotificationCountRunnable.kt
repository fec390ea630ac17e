/*
 * Runs one notifications count request through the model's use case.
 */
package ru.galnelio.osnova

internal class NotificationCountRunnable(
    private val model: BasicMainModel,
) {
    suspend fun run() {
        model.notificationsCountUseCase(Unit)
    }
}
