/*
 * Lazily reads an Int from SavedStateHandle under the delegated property's name.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class SavedStateArgumentProvider(
  private val handle: SavedStateHandle?
) : LazyProvider<ViewModel, Int> {
  /**
   * The cast throws on first access if the handle or key is missing, or the value isn't an Int.
   */
  override fun provideLazy(
    thisRef: ViewModel,
    prop: KProperty<*>
  ): Lazy<Int> = lazy { handle?.get<Any>(prop.name) as Int }
}
