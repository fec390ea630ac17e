/*
 * Immutable topic record pairing a numeric id and name with a required avatar.
 */
package ru.galnelio.core_model.topic

import ru.galnelio.core_model.andropov.AndropovModel

data class TopicModel(
	val id: Long,
	val name: String,
	val avatar: AndropovModel
)
