/*
 * Builds the view model through the fragment's own factory from its arguments and assisted state.
 * The requested modelClass is not consulted.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.galnelio.osnova.ktx.assistedState

class BookmarksViewModelFactory(
    private val fragment: BookmarksFragment,
) : ViewModelProvider.Factory {
    /**
     * requireArguments throws when the fragment has no arguments set.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.factory.create(
            arguments = fragment.requireArguments(),
            state = fragment.assistedState()
        ) as T
    }
}
