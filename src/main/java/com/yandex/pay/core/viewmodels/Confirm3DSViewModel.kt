/*
 * Backs the 3DS confirmation screen. Its header back button delegates to the parent
 * MainViewModel's handleBack, and cancelBinding dispatches a CancelBinding action on the parent's
 * store, built from the current card binding component.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.ui.views.interfaces.IHeaderView
import com.yandex.pay.core.ui.views.presenters.HeaderPresenter

internal class Confirm3DSViewModel(
    application: Application,
    private val parentViewModel: MainViewModel,
) : BaseViewModel(application) {
    private val headerPresenter = HeaderPresenter()

    private fun close() {
        parentViewModel.handleBack()
    }

    fun bind(headerView: IHeaderView) {
        headerPresenter.bind(
            data = HeaderPresenter.Payload.BackButton(::close),
            view = headerView
        )
    }

    fun cancelBinding() {
        // componentsHolder is read at call time, so the action uses whatever cardBinding
        // YandexPayLib holds at that moment.
        parentViewModel.store.process(
            UserCardsAction.CancelBinding.create(componentsHolder.cardBinding)
        )
    }

    class Factory(
        private val application: Application,
        private val parentViewModel: MainViewModel,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only Confirm3DSViewModel is built by this factory; no other class is handled.
            val viewModel = when (modelClass) {
                Confirm3DSViewModel::class.java -> {
                    Confirm3DSViewModel(application, parentViewModel)
                }
                else -> null
            }

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
