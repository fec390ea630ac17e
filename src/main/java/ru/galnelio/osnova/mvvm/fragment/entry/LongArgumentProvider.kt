/*
 * Reads the fragment argument keyed by the property's name as a nullable Long; another type makes
 * the cast throw.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty

class LongArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<Long?> {
    override fun invoke(): Long? {
        return (fragment.requireArguments().get(property.name)) as Long?
    }
}
