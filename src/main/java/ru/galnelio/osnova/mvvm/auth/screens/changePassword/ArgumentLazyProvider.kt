/*
 * Supplies a String fragment argument, read lazily from the fragment's arguments bundle under the
 * delegated property's name.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class ArgumentLazyProvider : LazyProvider<Any?, String> {

    override fun provideLazy(thisRef: Any?, prop: KProperty<*>): Lazy<String> =
        lazy { (thisRef as Fragment).requireArguments().get(prop.name) as String }
}
