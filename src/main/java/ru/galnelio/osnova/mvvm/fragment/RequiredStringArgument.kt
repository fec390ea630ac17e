/*
 * Reads the argument named after the property as String; a missing or null value throws.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlin.reflect.KProperty

class RequiredStringArgument(
	private val fragment: MessengerChatFragment,
	private val property: KProperty<*>
) : () -> String {

	override fun invoke(): String {
		return fragment.requireArguments().get(property.name) as String
	}
}
