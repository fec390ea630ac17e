/*
 * Passes each loader result straight to the adapter, suspending the caller until the adapter's
 * submitItems returns.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.loader.LoaderData

class ProfileVotesSubmitItems(private val adapter: LoaderAdapter) {
    suspend operator fun invoke(data: LoaderData<List<ListItem>>) {
        adapter.submitItems(data)
    }
}
