/*
 * Mutes notifications from one user and reports the outcome in a snackbar. The mute use case is
 * always called with mute = true. On success a text snackbar is emitted. On failure the exception
 * is converted into an error snackbar with a fallback message. Both go out through the model's
 * emit.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.text.createText
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.usecase.notification.NotificationMuteUseCase

internal class OnMuteNotificationFromUser(private val model: NotificationsModel, private val userId: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val params = NotificationMuteUseCase.Params(userId, mute = true)
        val result = model.notificationMuteUseCase.invoke(params)

        when (val either = result) {
            is Either.Success<*> -> {
                // The message follows the Boolean the use case returns, not the requested flag:
                // true shows the muted text and false shows the unmuted text.
                val translationId = when (either.value as Boolean) {
                    true  -> R.string.notifications_muted
                    false -> R.string.notifications_unmuted
                }

                val data = SnackbarData(
                        listOf(SnackbarTextElement(SnackbarTextElement.Data(createText(translationId))))
                )
                with(model) { model.emit(data) }
            }
            is Either.Failure -> {
                val errorData = either.exception.convertToSnackbarData(model.context, R.string.error_sending)
                with(model) { model.emit(errorData) }
            }
        }
    }
}
