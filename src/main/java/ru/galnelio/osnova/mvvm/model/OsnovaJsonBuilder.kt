/*
 * Lenient Json settings used to parse error bodies, the same as BlurOsnovaJsonBuilder.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.serialization.json.JsonBuilder

val OsnovaJsonBuilder: JsonBuilder.() -> Unit = {
	isLenient = true
	ignoreUnknownKeys = true
	coerceInputValues = true
}
