/*
 * Backs an Int property with a lazy lookup in the owning fragment's arguments, keyed by the
 * property's name.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

import ru.galnelio.core_utils.argument.LazyProvider

internal class IntArgumentProviderFirst : LazyProvider<Any?, Int> {

    /**
     * requireArguments and both casts run only on first read, so any failure appears there rather
     * than at delegation.
     */
    override fun provideLazy(owner: Any?, prop: KProperty<*>): Lazy<Int> = lazy { (owner as Fragment).requireArguments()[prop.name] as Int }

}
