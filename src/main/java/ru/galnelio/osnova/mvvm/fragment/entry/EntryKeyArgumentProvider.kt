/*
 * Reads the fragment argument named after the property as a nullable EntryKey; a missing key gives
 * null, another type throws.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty
import ru.galnelio.osnova.modules.entries.EntryKey

class EntryKeyArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<EntryKey?> {
    override fun invoke(): EntryKey? {
        return (fragment.requireArguments().get(property.name)) as EntryKey?
    }
}
