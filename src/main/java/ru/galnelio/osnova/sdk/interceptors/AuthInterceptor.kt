/*
 * Attaches the stored access token as a JWTAuthorization header and recovers once from an auth
 * failure. Refresh calls, and any call made while no auth is active, pass straight through.
 * Otherwise the request is sent, and on failure the token is refreshed under a lock shared by all
 * instances, unless another call has already changed it. The request is then retried once. Any
 * final non-refresh response that has an error code and a decodable error body is thrown as a
 * ServiceException.
 */
package ru.galnelio.osnova.sdk.interceptors

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.OsnovaResultV3
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3

class AuthInterceptor(
	private val deviceTokenManager: DeviceTokenManager,
	private val api: API,
	private val json: Json,
	private val onUnauthorized: () -> Unit,
) : Interceptor {
	companion object {
		/**
		 * Held in the companion object, so token refreshes and onUnauthorized calls are serialized
		 * across every AuthInterceptor instance.
		 */
		private val lock = Any()
	}

	/**
	 * A failure is a 401, or a body that decodes to a refresh-token error code. The body is peeked
	 * up to 2048 bytes, so the response stays readable. A body that cannot be read or parsed
	 * counts as no failure.
	 */
	private fun Response.isAuthFailure(): Boolean =
		code == 401 || runCatching {
			peekBody(2048).charStream().readText().isRefreshErrorBody()
		}.getOrDefault(false)

	private val errorCodes = listOf(
		OsnovaExceptionV3.Code.REFRESH_TOKEN_NOT_FOUND.code,
		OsnovaExceptionV3.Code.REFRESH_TOKEN_EXPIRED.code
	)
	/**
	 * Gives false for null, for text that is not JSON, and for results whose code is not in
	 * errorCodes.
	 */
	private fun String?.isRefreshErrorBody(): Boolean = runCatching {
		json.decodeFromString(OsnovaResultV3.serializer(JsonElement.serializer()), this ?: return false)
			.code
			.let { it in errorCodes }
	}.getOrDefault(false)

	/**
	 * A blank token leaves the request unchanged. Otherwise the header is set, replacing any
	 * existing one, as '<type> <token>' with the type defaulting to Bearer, e.g. 'Bearer abc'.
	 */
	private fun Request.withAuthToken(token: String): Request = this.newBuilder().apply {
		if (token.isNotBlank()) {
			val tokenType = synchronized(deviceTokenManager) { deviceTokenManager.preferenceStorage.deviceTokenType }
			header("JWTAuthorization", "${tokenType.ifBlank { "Bearer" }} $token")
		}
	}.build()

	/**
	 * Makes up to 5 attempts, each using the current auth token. On the first success it saves the
	 * auth data and returns the new access token. Each failure is appended to logData, and an
	 * empty string is returned when all attempts fail. A blank auth token fails an attempt without
	 * a network call.
	 */
	private fun refreshAccessToken(logData: LogData): String {
		for (i in 0 until 5) {
			val authToken = deviceTokenManager.authToken
			val refreshResult: RefreshResult = when {
				authToken.isBlank() -> {
					RefreshResult.Error("Auth refresh is failed, token empty")
				}
				else -> run {
					val response = try {
						api.methodsV3.authRefresh(authToken).execute()
					} catch (e: Exception) {
						return@run RefreshResult.Error("Auth refresh is failed, http error: ${e.message ?: e.cause?.message ?: "Unknown error"}${(e as? HttpException)?.code()?.let { ", code: $it" } ?: ""}")
					}
					val errorBody = response.errorBody()?.charStream()?.readText()
					val errorCode = response.body()?.code
					// A refresh-token error code in the body or the error body triggers
					// onUnauthorized. The attempt is still classified afterwards, so a failing
					// loop can invoke it on every attempt.
					if (errorCode != null && errorCode in errorCodes || errorBody.isRefreshErrorBody()) {
						synchronized(lock) {
							onUnauthorized.invoke()
						}
					}
					val body = response.body()
					val authData = body?.data
					when {
						body == null -> RefreshResult.Error("Auth refresh is failed, response is unsuccessful")
						authData == null -> RefreshResult.Error("Auth refresh is failed, authData is null")
						authData.accessToken.isEmpty() -> RefreshResult.Error("Auth refresh is failed, authData.accessToken is empty")
						authData.refreshToken.isEmpty() -> RefreshResult.Error("Auth refresh is failed, authData.refreshToken is empty")
						else -> RefreshResult.Success(authData)
					}
				}
			}
			when (refreshResult) {
				is RefreshResult.Success -> {
					deviceTokenManager.saveAuthData(refreshResult.authData)
					return refreshResult.authData.accessToken
				}
				is RefreshResult.Error -> {
					logData.attempts += refreshResult
				}
			}
		}
		return ""
	}

	private fun Response.throwServiceExceptionOnError() {
		val code = this.code
		// Codes outside 200..300, except 401, are checked. Peeking the whole body leaves it
		// unconsumed. If the body does not decode as OsnovaResultError, nothing is thrown and the
		// response is returned.
		val exception: ServiceException? = if (code !in 200..300 && code != 401) {
			peekBody(Long.MAX_VALUE).string().let {
				runCatching {
					json.decodeFromString(OsnovaResultError.serializer(), it)
				}.getOrNull()
			}?.let { result ->
				ServiceException(result.message, ServiceException.Error(result.code ?: result.error?.code, ServiceException.Error.Info(result.error?.info?.errorCode)))
			}
		} else {
			null
		}
		if (exception != null) {
			// The response is not returned, so it is closed before the throw.
			close()
			throw exception
		}
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val requestUrl = chain.request().url.toString()
		// Requests whose URL contains auth/refresh, and every request made while no auth is
		// active, go out unchanged.
		val response = if ("auth/refresh" in requestUrl || deviceTokenManager.hasActiveAuth.not()) {
			chain.proceed(chain.request())
		} else {
			val accessToken = deviceTokenManager.accessToken
			val request = chain.request().withAuthToken(accessToken)
			var response = chain.proceed(request)

			if (response.isAuthFailure()) {
				response.close()
				LogData(request.url.toString())
					.also { it.attempts += RefreshResult.Error("Auth failed with token: $accessToken") }
					.also { logData ->
						val (newToken, newRequest) = synchronized(lock) {
							// Refresh only if no other request has replaced the token meanwhile
							val newToken = deviceTokenManager.accessToken.let { currentToken ->
								if (currentToken == accessToken) {
									// If every refresh attempt fails, this falls back to the
									// stored token, which may be the same one that just failed.
									refreshAccessToken(logData).ifEmpty { deviceTokenManager.accessToken }
								} else {
									currentToken
								}
							}
							newToken to request.withAuthToken(newToken)
						}
						// There is only one retry. A second failure is logged, and that response
						// is returned, still subject to the ServiceException check.
						response = chain.proceed(newRequest)
						if (response.isAuthFailure()) {
							logData.attempts += RefreshResult.Error("Auth failed with token: $newToken")
						}
					}
			}
			response
		}
		// Uses the final response's request URL, so the check applies to the retried response as
		// well.
		if ("auth/refresh" !in response.request.url.toString()) {
			response.throwServiceExceptionOnError()
		}
		return response
	}

	sealed class RefreshResult {
		class Success(val authData: AuthData) : RefreshResult()
		class Error(val reason: String) : RefreshResult()
	}

	/**
	 * Collects the reason for each failed auth or refresh step. For example, toString gives
	 * 'logData: [Attempt 1: Auth failed with token: x, attempt 2: ...]', with only the first
	 * letter capitalized.
	 */
	class LogData(requestUrl: String) {
		val attempts = arrayListOf<RefreshResult.Error>()

		override fun toString(): String {
			val attemptsString =
				attempts
					.mapIndexed { index, error ->
						"attempt ${index + 1}: ${error.reason}"
					}
					.joinToString(", ")
					.let { joined ->
						if (joined.isNotEmpty()) joined[0].uppercaseChar() + joined.substring(1) else joined
					}
			return "logData: [$attemptsString]"
		}
	}
}
