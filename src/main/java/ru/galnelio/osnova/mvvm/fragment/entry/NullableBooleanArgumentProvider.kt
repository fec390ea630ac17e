/*
 * Reads the fragment argument keyed by the property's name as a nullable Boolean; a missing key
 * yields null.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty

class NullableBooleanArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return (fragment.requireArguments().get(property.name)) as Boolean?
    }
}
