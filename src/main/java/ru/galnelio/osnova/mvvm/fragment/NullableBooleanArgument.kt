/*
 * Reads the fragment argument named after the property as a nullable Boolean; an absent key gives
 * null, but arguments must be set.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class NullableBooleanArgument(
    private val fragment: Any,
    private val property: KProperty<*>
) : () -> Boolean? {

    override operator fun invoke(): Boolean? = (fragment as Fragment)
        .requireArguments().get(property.name) as Boolean?
}
