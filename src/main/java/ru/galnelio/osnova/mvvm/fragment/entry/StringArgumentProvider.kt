/*
 * Reads the fragment argument keyed by the property's name as a nullable String; another type
 * throws.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty

class StringArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<String?> {
    override fun invoke(): String? {
        return (fragment.requireArguments().get(property.name)) as String?
    }
}
