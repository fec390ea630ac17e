package ru.galnelio.core_common.compose.composeScopedViewModel

import androidx.compose.runtime.RememberObserver

/**
 * Ties the entry's lifetime to this remember. It is detached (and disposed once its lifecycle is
 * resumed) when forgotten, or when abandoned before the composition was applied.
 */
internal class ViewModelStoreOwnerObserver(
    val viewModel: ViewModelStoreOwnerViewModel,
    val hashKey: String,
) : RememberObserver {

    override fun onAbandoned() {
        viewModel.detachComposable(key = hashKey)
    }

    override fun onForgotten() {
        viewModel.detachComposable(key = hashKey)
    }

    /**
     * Does nothing if the entry is already gone.
     */
    override fun onRemembered() {
        viewModel.attachedComposables[hashKey]?.also { attachedComposables ->
            attachedComposables.attachComposable()
        }
    }
}
