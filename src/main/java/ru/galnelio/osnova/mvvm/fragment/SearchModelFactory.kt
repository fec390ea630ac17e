/*
 * Builds the search view model from the fragment's unit, search text, subscribe callback and host
 * parameter, handing them to the fragment's modelFactory.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.galnelio.osnova.ktx.hostParameter

internal class SearchModelFactory(private val fragment: SearchFragment): ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, so this factory always produces whatever modelFactory.create
     * returns, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.modelFactory.create(
            fragment.unitArgument,
            fragment.searchTextArgument.toString(),
            fragment.subscribeCallbackArgument,
            fragment.hostParameter()
        ) as T
}
