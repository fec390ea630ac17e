/*
 * After a gift-plus is sent, reloads the subsite data and then shows a success snackbar, both in
 * one coroutine.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.createText
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.osnova.theme.R as ThemeR

fun SubsiteViewModel.onGiftPlusSentSuccess() {
    viewModelScope.launch {
        // The reload is requested before the snackbar is built and shown.
        refreshData(true)
        val snackbarModel = context.createSnackbarItems(
            createText(R.string.successfully_gifted),
            ThemeR.drawable.ic_success
        )
        // The labelled this targets the view model, not the coroutine scope, as receiver.
        this@onGiftPlusSentSuccess.showSnackbar(snackbarModel.filterNotNull())
    }
}
