package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlin.reflect.KProperty
import ru.galnelio.core_utils.argument.LazyProvider

/**
 * Reads the saved-state entry stored under the delegated property's name, so key and property must
 * match.
 */
class SectionArgumentProvider(
    private val handle: SavedStateHandle?
) : LazyProvider<Any, BookmarksViewModel.Section> {
    // A missing argument fails with a cast error on first access
    override fun provideLazy(thisRef: Any, prop: KProperty<*>) = lazy {
        handle?.get<Any>(prop.name) as BookmarksViewModel.Section
    }
}
