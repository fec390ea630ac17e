package ru.galnelio.core_common.compose

/**
 * Values shared by the app's composables.
 */
object ComposeDefaults {

    /**
     * Icons that only decorate a labelled control carry no description of their own.
     */
    val contentDescription: String? = null
}
