/*
 * Backs a property with a lazy read of the SortingData stored in the bundle under that property's
 * name; because the cast is to a non-null type, a null bundle or an absent key throws on first
 * access.
 */
package ru.galnelio.osnova.mvvm.model.votes

import android.os.Bundle
import ru.galnelio.core_utils.argument.LazyProvider
import ru.galnelio.osnova.view.widget.FeedSortingView
import kotlin.reflect.KProperty

class SortingDataArgumentProvider(val args: Bundle?) : LazyProvider {
    override fun <T> provideDelegate(receiver: T, prop: KProperty<*>): Lazy<FeedSortingView.SortingData> {
        return lazy { args?.get(prop.name) as FeedSortingView.SortingData }
    }
}
