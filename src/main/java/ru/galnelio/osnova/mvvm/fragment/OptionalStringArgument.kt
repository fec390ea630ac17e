/*
 * Reads the argument named after the property as String?; with no arguments bundle it throws.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlin.reflect.KProperty

class OptionalStringArgument(
	private val fragment: MessengerChatFragment,
	private val property: KProperty<*>
) : () -> String? {

	override fun invoke(): String? {
		return fragment.requireArguments().get(property.name) as String?
	}
}
