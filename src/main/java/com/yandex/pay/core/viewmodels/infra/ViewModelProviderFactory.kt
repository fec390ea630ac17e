/*
 * Adapts a Provider into a ViewModelProvider.Factory.
 */
package com.yandex.pay.core.viewmodels.infra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.pay.core.utils.Provider

class ViewModelProviderFactory<out VM : ViewModel>(
    private val viewModelProvider: Provider<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and casts whatever the provider returns to the requested type.
        return viewModelProvider() as T
    }
}
