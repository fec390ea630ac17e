/*
 * Reads the fragment argument keyed by the property's name as a non-null Referrer.Type; a missing
 * or mistyped value makes the cast throw.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlin.reflect.KProperty
import ru.galnelio.feature_analytics.Referrer

class ReferrerTypeArgumentProvider(
    private val fragment: EntryFragment,
    private val property: KProperty<*>
) : Function0<Referrer.Type> {
    override fun invoke(): Referrer.Type {
        return (fragment.requireArguments().get(property.name)) as Referrer.Type
    }
}
