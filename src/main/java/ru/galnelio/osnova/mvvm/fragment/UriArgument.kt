/*
 * Reads the argument named after the property as a nullable Uri; with no arguments bundle it
 * throws.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.net.Uri
import kotlin.reflect.KProperty

class UriArgument(
	private val fragment: MessengerChatFragment,
	private val property: KProperty<*>
) : () -> Uri? {

	override fun invoke(): Uri? {
		return fragment.requireArguments().get(property.name) as Uri?
	}
}
