/*
 * Lenient Json settings: unknown keys ignored, invalid values coerced to defaults.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.serialization.json.JsonBuilder

val BlurOsnovaJsonBuilder: JsonBuilder.() -> Unit = {
	isLenient = true
	ignoreUnknownKeys = true
	coerceInputValues = true
}
