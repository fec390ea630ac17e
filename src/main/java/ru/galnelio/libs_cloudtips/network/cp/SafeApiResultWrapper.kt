@file:JvmName("CPNetworkClientKt")

package ru.galnelio.libs_cloudtips.network.cp

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import ru.galnelio.libs_cloudtips.network.ResultWrapper

internal suspend fun <T> safeApiResultWrapper(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T
): ResultWrapper<T> {
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            // IOException covers connection and timeout failures. HttpException carries a non-2xx
            // status and its error body. Cancellation is rethrown. Anything else becomes GenericError with no code.
            when (throwable) {
                is CancellationException ->
                    throw throwable
                is IOException ->
                    ResultWrapper.NetworkError
                is HttpException ->
                    ResultWrapper.GenericError(throwable.code(), throwable.response()?.errorBody()?.string())
                else ->
                    ResultWrapper.GenericError(null, null)
            }
        }
    }
}
