/*
 * Reads the fragment argument stored under the property's name as a non-null Boolean.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BooleanArgument(
    private val fragment: Any,
    private val property: KProperty<*>
) : () -> Boolean {

    /**
     * Throws if the owner is not a Fragment, its arguments are unset, or the stored value is
     * absent or not a Boolean.
     */
    override operator fun invoke(): Boolean = (fragment as Fragment)
        .requireArguments().get(property.name) as Boolean
}
