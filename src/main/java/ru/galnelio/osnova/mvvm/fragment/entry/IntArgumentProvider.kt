/*
 * Reads the fragment argument keyed by the property's name as a nullable Int; another type makes
 * the cast throw.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty

class IntArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<Int?> {
    override fun invoke(): Int? {
        return (fragment.requireArguments().get(property.name)) as Int?
    }
}
