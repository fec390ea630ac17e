package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class StringArgument : LazyProvider<String?> {
    /**
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    override fun createLazy(thisRef: Any?, prop: KProperty<*>) = lazy {
        (thisRef as Fragment).requireArguments().get(prop.name) as String?
    }
}
