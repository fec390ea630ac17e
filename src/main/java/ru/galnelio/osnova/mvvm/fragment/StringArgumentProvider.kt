/*
 * Lazily reads a nullable String argument from the owning fragment, keyed by the delegated
 * property's name.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

import ru.galnelio.core_utils.argument.LazyProvider

internal class StringArgumentProvider : LazyProvider<Any?, String?> {

    /**
     * A missing key reads as null. A value of another type fails the cast on first access.
     */
    override fun provideLazy(owner: Any?, prop: KProperty<*>): Lazy<String?> = lazy { (owner as Fragment).requireArguments()[prop.name] as String? }

}
