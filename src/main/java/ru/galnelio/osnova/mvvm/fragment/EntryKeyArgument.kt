/*
 * Reads the fragment argument named after the property as a nullable EntryKey; an absent key
 * yields null, while unset arguments or a non-Fragment owner throw.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.galnelio.osnova.modules.entries.EntryKey

class EntryKeyArgument(
    private val fragment: Any,
    private val property: KProperty<*>
) : () -> EntryKey? {

    override operator fun invoke(): EntryKey? = (fragment as Fragment)
        .requireArguments().get(property.name) as EntryKey?
}
