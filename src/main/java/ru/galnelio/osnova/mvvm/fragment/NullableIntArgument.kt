/*
 * Reads the fragment argument named after the property as a nullable Int; an absent key gives
 * null, but arguments must be set.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class NullableIntArgument(
    private val fragment: Any,
    private val property: KProperty<*>
) : () -> Int? {

    override operator fun invoke(): Int? = (fragment as Fragment)
        .requireArguments().get(property.name) as Int?
}
