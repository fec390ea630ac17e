/*
 * Reads a TimelineSettings value from a Bundle, looking it up under the given property's name on
 * each invocation.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import android.os.Bundle
import kotlin.reflect.KProperty
import ru.galnelio.osnova.models.TimelineSettings

class ArgumentDelegateValue(model: HomeChildModel, private val property: KProperty<*>, private val args: Bundle)
	: () -> TimelineSettings {
	override fun invoke(): TimelineSettings {
		// The unchecked cast throws if the key is absent or holds another type.
		return args.get(property.name) as TimelineSettings
	}
}
