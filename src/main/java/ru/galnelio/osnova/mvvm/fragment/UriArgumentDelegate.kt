/*
 * Delegate that rereads the nullable Uri argument named after the property on every access,
 * caching nothing.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.net.Uri
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class UriArgumentDelegate<in T>(
	private val fragment: MessengerChatFragment
) : ReadOnlyProperty<T, Uri?> {

	override operator fun getValue(thisRef: T, property: KProperty<*>): Uri? {
		return UriArgument(fragment, property)()
	}
}
