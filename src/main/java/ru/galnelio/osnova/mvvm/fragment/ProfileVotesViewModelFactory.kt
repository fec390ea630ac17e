/*
 * Builds the view model for ProfileVotesFragment by passing the fragment's arguments and pages to
 * the fragment's own factory.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.galnelio.osnova.ktx.fragmentPages

class ProfileVotesViewModelFactory(
    private val f: ProfileVotesFragment,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, and the result is cast to T unchecked, so callers must request the
     * type that f.factory returns.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return f.factory.create(
            f.requireArguments(),
            f.fragmentPages()
        ) as T
    }
}
