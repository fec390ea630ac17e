/*
 * Signals that no media type was resolved, keeping the offending content type in its message.
 */
package ru.galnelio.osnova.exception.andropov

data class UndefinedMediaTypeException(
	val contentType: String
) : AndropovException("Media type is null. Check content type: $contentType")
