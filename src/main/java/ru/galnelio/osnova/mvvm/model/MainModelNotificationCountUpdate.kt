/*
 * Calls the notifications count use case with no input and discards its result.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun MainModel.notificationCountUpdateLaunch() {
    notificationsCountUseCase(Unit)
}
