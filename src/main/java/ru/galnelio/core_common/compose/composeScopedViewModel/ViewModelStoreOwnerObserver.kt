package ru.galnelio.core_common.compose.composeScopedViewModel

import androidx.compose.runtime.RememberObserver

/**
 * Ties the entry's lifetime to this remember. It is removed when forgotten, or when abandoned
 * before the composition was applied.
 */
class ViewModelStoreOwnerObserver(
    val viewModel: ViewModelStoreOwnerViewModel,
    val hashKey: String,
) : RememberObserver {

    override fun onAbandoned() {
        viewModel.removeAttachedComposable(hashKey = hashKey)
    }

    override fun onForgotten() {
        viewModel.removeAttachedComposable(hashKey = hashKey)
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
