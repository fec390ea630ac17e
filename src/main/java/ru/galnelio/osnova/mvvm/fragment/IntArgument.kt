/*
 * Provides a lazily read Int fragment argument keyed by the property name.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class IntArgument : LazyProvider<Any?, Int?> {
    /**
     * Reads on first access; throws if there is no arguments bundle or the value is not an Int.
     */
    override fun provideLazy(thisRef: Any?, prop: KProperty<*>): Lazy<Int?> = lazy {
        (thisRef as Fragment).requireArguments().get(prop.name) as Int?
    }
}
