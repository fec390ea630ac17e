/*
 * Provides a lazily read String fragment argument keyed by the property name.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class StringArgument : LazyProvider<Any?, String?> {
    /**
     * Reads on first access; a missing key gives null, while a missing bundle or a non-String
     * value throws.
     */
    override fun provideLazy(thisRef: Any?, prop: KProperty<*>): Lazy<String?> = lazy {
        (thisRef as Fragment).requireArguments().get(prop.name) as String?
    }
}
