/*
 * An IOException carrying a service-reported error with an optional numeric code and string error
 * code.
 */
package ru.galnelio.osnova.exception

import java.io.IOException

data class ServiceException(
	override val message: String?,
	val error: Error?
) : IOException() {
	constructor() : this(null, null)

	data class Error(
		val code: Int?,
		val info: Info?
	) {
		data class Info(
			val errorCode: String?
		)
	}
}
