package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.loader.LoaderData

internal suspend fun BookmarksFragment.observeLoaderData(
    value: LoaderData<List<ListItem>>
) {
    // The cast throws ClassCastException if loadingAdapter.value holds any other adapter type.
    val adapter = loadingAdapter.value as LoaderAdapter
    adapter.submitLoaderData(value)
}
