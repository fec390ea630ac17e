/*
 * Passes each received list of loader data straight to the fragment's loading adapter, unchanged.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.loader.LoaderData

internal fun BookmarksFragment.observeLoaderData(value: LoaderData<ListItem>) {
    loadingAdapter.submitLoaderData(value)
}
