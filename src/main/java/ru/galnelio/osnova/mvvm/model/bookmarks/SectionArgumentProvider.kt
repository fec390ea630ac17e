/*
 * Lazily reads a Section from the bundle keyed by the delegated property's name.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import android.os.Bundle
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class SectionArgumentProvider(private val bundle: Bundle?) : LazyProvider {
    override fun <T : Any> provideDelegate(
        thisRef: T?,
        prop: KProperty<*>
    ): Lazy<BookmarksModel.Section> = lazy {
        // Null bundle or missing key makes this cast throw.
        bundle?.get(prop.name) as BookmarksModel.Section
    }
}
