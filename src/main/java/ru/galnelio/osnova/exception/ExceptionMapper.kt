/*
 * Turns any Throwable from a network call into an OsnovaException. An HttpException's error body
 * is decoded as JSON into OsnovaResultError, and its message and error are copied over.
 * IOExceptions, other throwables, and HTTP errors whose body is missing or fails to decode all get
 * a fixed message and error code -1, logged through Timber.
 */
package ru.galnelio.osnova.exception

import java.io.IOException

import javax.inject.Inject

import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.error.OsnovaException

import timber.log.Timber

class ExceptionMapper @Inject constructor(
	private val json: Json
) : Mapper<Throwable, OsnovaException> {
	override fun convert(data: Throwable): OsnovaException {
		var exception: OsnovaException? = null

		when (data) {
			is HttpException -> {
				try {
					// A null response or error body leaves exception null, so the fallback below
					// handles it.
					data.response()?.errorBody()?.string()?.let { errorDataString ->
						with(json.decodeFromString(
							OsnovaResultError.serializer(),
							errorDataString
						)) {
							exception = OsnovaException(data).apply {
								message = this@with.message
								error = this@with.error
							}
						}
					}
				} catch (e: Exception) {
					// Decode failures are only logged, and exception stays null, so the fallback
					// below still returns a result.
					Timber.i(TAG)
					Timber.e(e)
				}
			}
			is IOException -> {
				exception = OsnovaException(data).apply {
					message = "Ошибка при получении данных"
					error = OsnovaError().apply {
						code = -1
						info = OsnovaErrorInfo()
					}

					Timber.i(TAG)

					Timber.e(
						data,
						"OsnovaDisposable: onError, type: IOException, code: ${error?.code}, message: $message"
					)
				}
			}
		}

		if (exception == null) {
			exception = OsnovaException(data).apply {
				message = "Ошибка при получении данных"
				error = OsnovaError().apply {
					code = -1
					info = OsnovaErrorInfo()
				}

				Timber.i(TAG)

				Timber.e(
					data,
					"OsnovaDisposable: onError, type: IOException, code: ${error?.code}, message: $message"
				)
			}
		}

		// Safe to unwrap because the block above assigns exception whenever it was still null.
		return exception!!
	}

	companion object {
		val TAG: String = ExceptionMapper::class.simpleName ?: ""
	}
}
