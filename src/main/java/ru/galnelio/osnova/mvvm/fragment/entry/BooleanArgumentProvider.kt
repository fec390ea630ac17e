/*
 * Reads the fragment argument keyed by the property's name as a Boolean; a missing or non-Boolean
 * value makes the cast throw.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty

class BooleanArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return (fragment.requireArguments().get(property.name)) as Boolean
    }
}
