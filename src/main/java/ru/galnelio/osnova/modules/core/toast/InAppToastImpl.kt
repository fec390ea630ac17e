package ru.galnelio.osnova.modules.core.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.galnelio.osnova.toast.InAppToast

/**
 * Toasts posted while no activity collects are dropped; emitting runs in the given scope, so
 * show and showError can be called from anywhere.
 */
class InAppToastImpl(
    private val coroutineScope: CoroutineScope
) : InAppToast {
    private val toastsFlow = MutableSharedFlow<InAppToast.Data>()

    override val toasts: SharedFlow<InAppToast.Data> = toastsFlow.asSharedFlow()

    override fun show(data: InAppToast.Data) {
        coroutineScope.launch { toastsFlow.emit(data) }
    }

    override fun showError(data: InAppToast.Data) {
        coroutineScope.launch { toastsFlow.emit(data) }
    }
}
