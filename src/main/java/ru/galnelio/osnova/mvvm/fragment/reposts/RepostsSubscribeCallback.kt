/*
 * Extension functions on RepostsViewModel for a subscription: one emits the SUBSCRIPTION
 * push-suggestion event to uiEvents, the other shows the snackbar's elements briefly.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_push_dialog.PushSuggestionType

suspend fun RepostsViewModel.emitSubscriptionSuccess() = uiEvents.emit(PushSuggestionType.SUBSCRIPTION)

suspend fun RepostsViewModel.showSubscriptionSnackbar(data: SnackbarData) {
    showSnackbar(data.elements, CustomSnackbarDuration.Short)
}
