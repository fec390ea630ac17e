/*
 * Maps any Throwable to an OsnovaExceptionV3 carrying a code. An existing OsnovaExceptionV3 passes
 * through unchanged. A ServiceException has its numeric error code mapped by
 * ExceptionCodeMapperV3.map. An HttpException has its JSON error body decoded into code, message
 * and data. Every other case, and any parsing failure, yields UNKNOWN_ERROR.
 */
package ru.galnelio.osnova.exception

import java.io.IOException

import javax.inject.Inject

import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.OsnovaResultErrorV3
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3

class ExceptionMapperV3 @Inject constructor(
	private val json: Json,
	exceptionCodeMapperV3: ExceptionCodeMapperV3,
) : Mapper<Throwable, OsnovaExceptionV3> {
	override fun convert(data: Throwable): OsnovaExceptionV3 {
		if (data is OsnovaExceptionV3) return data
		if (data is ServiceException) return OsnovaExceptionV3(ExceptionCodeMapperV3.map(data.error?.code))

		return when (data) {
			is HttpException -> try {
				parseHttpException(data)
			} catch (e: Exception) {
				OsnovaExceptionV3(OsnovaExceptionV3.Code.UNKNOWN_ERROR)
			}
			else -> OsnovaExceptionV3(OsnovaExceptionV3.Code.UNKNOWN_ERROR)
		}
	}

	@Throws(IOException::class)
	fun parseHttpException(e: HttpException): OsnovaExceptionV3 {
		val body = e.response()?.errorBody()
		// A null response, body or decoded result gives UNKNOWN_ERROR. A malformed body throws,
		// and convert catches that.
		val result = body?.string()?.let { json.decodeFromString(OsnovaResultErrorV3.serializer(), it) }
		if (result == null) return OsnovaExceptionV3(OsnovaExceptionV3.Code.UNKNOWN_ERROR)

		return OsnovaExceptionV3(ExceptionCodeMapperV3.map(result.code), e).apply {
			message = result.message
			data = result.data
		}
	}
}
