/*
 * Delegate that rereads the nullable String argument named after the property on every access,
 * caching nothing.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OptionalStringArgumentDelegate<in T>(
	private val fragment: MessengerChatFragment
) : ReadOnlyProperty<T, String?> {

	override operator fun getValue(thisRef: T, property: KProperty<*>): String? {
		return OptionalStringArgument(fragment, property)()
	}
}
