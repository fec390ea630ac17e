/*
 * Builds the entry view model by gathering its inputs from the fragment and delegating to the
 * fragment's own factory, so every requested class receives the same model.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.InternalCoroutinesApi
import ru.galnelio.osnova.view.widget.CustomWebView

@InternalCoroutinesApi
class EntryViewModelFactory(
    private val fragment: EntryFragment
) : ViewModelProvider.Factory {

    /**
     * A missing entry key gives id 0, and a null isNativeOf() becomes false; the fragment's fields
     * must be ready before the provider first asks for the model, and the result is cast to T
     * unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        fragment.factory.create(
            CustomWebView.Settings(
                fragment.webViewListener,
                fragment.webViewClient
            ),
            fragment.entryKey?.id ?: 0,
            fragment.entryKey?.url.toString(),
            fragment.isNativeOf() ?: false,
            fragment.actionType,
            fragment.commentId,
            fragment.restartLoading,
            fragment.currentLayoutManager()
        ) as T
}
