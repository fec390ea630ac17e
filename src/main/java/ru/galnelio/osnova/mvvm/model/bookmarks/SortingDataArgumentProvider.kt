/*
 * Lazily reads SortingData from the bundle keyed by the delegated property's name, on first
 * access.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import android.os.Bundle
import ru.galnelio.core_utils.argument.LazyProvider
import ru.galnelio.osnova.view.widget.FeedSortingView
import kotlin.reflect.KProperty

class SortingDataArgumentProvider(private val bundle: Bundle?) : LazyProvider {
    override fun <T : Any> provideDelegate(
        thisRef: T?,
        prop: KProperty<*>
    ): Lazy<FeedSortingView.SortingData> = lazy {
        // Null bundle or missing key makes this cast throw.
        bundle?.get(prop.name) as FeedSortingView.SortingData
    }
}
