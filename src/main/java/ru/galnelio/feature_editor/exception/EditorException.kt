/*
 * Open base for editor errors, passing message and cause to Exception.
 */
package ru.galnelio.feature_editor.exception

open class EditorException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause)
