/*
 * Backs a property with a lazy read of the Section stored in the bundle under that property's
 * name; a null bundle or an absent key throws on first access.
 */
package ru.galnelio.osnova.mvvm.model.votes

import android.os.Bundle
import ru.galnelio.core_utils.argument.LazyProvider
import kotlin.reflect.KProperty

class SectionArgumentProvider(val args: Bundle?) : LazyProvider {
    override fun <T> provideDelegate(receiver: T, prop: KProperty<*>): Lazy<ProfileVotesModel.Section> {
        return lazy { args?.get(prop.name) as ProfileVotesModel.Section }
    }
}
