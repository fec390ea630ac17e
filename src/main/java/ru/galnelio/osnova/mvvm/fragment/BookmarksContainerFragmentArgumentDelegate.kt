/*
 * Lazily reads an Int fragment argument named after the property; missing arguments or a value
 * that is not an Int throw.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.galnelio.core_utils.argument.LazyProvider

internal class BookmarksContainerFragmentArgumentDelegate : LazyProvider<Fragment, Int> {
  override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<Int> = lazy {
    thisRef.requireArguments().get(prop.name) as Int
  }
}
