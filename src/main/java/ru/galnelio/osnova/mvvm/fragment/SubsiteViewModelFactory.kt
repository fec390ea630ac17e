/*
 * Builds view models by handing the fragment's arguments to its modelFactory.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SubsiteViewModelFactory(
    private val fragment: SubsiteFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // requireArguments throws when no arguments are set, and modelClass is ignored, hence the
        // unchecked cast.
        return fragment.modelFactory.create(fragment.requireArguments()) as T
    }
}
