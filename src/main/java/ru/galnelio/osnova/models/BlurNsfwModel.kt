/*
 * Both fields have defaults, so an empty instance has blur disabled.
 */
package ru.galnelio.osnova.models

data class BlurNsfwModel(
    val description: String? = null,
    val isBlurNsfw: Boolean = false,
)
