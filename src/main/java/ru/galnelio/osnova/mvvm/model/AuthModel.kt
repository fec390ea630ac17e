/*
 * Runs a sign-in or account-linking request through AuthUseCase on the ViewModel's coroutine scope
 * and publishes the outcome on resultFlow, either the resulting DBSubsite or an error payload. A
 * failure becomes an OsnovaResultError in one of three ways: the HTTP error body is parsed with a
 * Gson-backed converter, an I/O error gets a fixed message, and anything else takes the
 * throwable's own message. When linking is 1, the error is parsed first to test for code 500,
 * which is reported as an already-linked account. That parsed body is kept so the general error
 * path can reuse it. The loading flag is set at the start of each call and cleared once its result
 * has been emitted.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.SealedResult
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.auth.AuthUseCase
import okhttp3.ResponseBody
import timber.log.Timber

class AuthModel @Inject constructor(
    private val authUseCase: AuthUseCase
) : ViewModel() {
    /**
     * True from the start of authorize until its result has been emitted; it stays true if the
     * coroutine is cancelled or execute throws before that point.
     */
    var loading = false

    /**
     * On success the payload is a DBSubsite; on failure it is either a String message or an Int
     * string-resource id, so collectors must check its type. With default settings there is no
     * replay or buffer: emit suspends until every active collector takes the value, and a value
     * emitted with no collectors is lost.
     */
    val resultFlow = MutableSharedFlow<SealedResult<DBSubsite, Any>>()

    /**
     * Builds a Retrofit response-body converter that turns an error body into OsnovaResultError
     * using the listed Gson adapters and identity field naming; a new converter is built on every
     * call.
     */
    private fun errorConverter(): Converter<ResponseBody, *> {
        val gson = GsonBuilder()
            .registerTypeAdapter(String::class.java, StringAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntegerDefault0Adapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntegerDefault0Adapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType!!, LongDefault0Adapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType!!, LongDefault0Adapter())
            .registerTypeAdapter(java.lang.Double.TYPE, DoubleDefault0Adapter())
            .registerTypeAdapter(java.lang.Double.TYPE, DoubleDefault0Adapter())
            .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .create()

        // Only needed to obtain the converter; the base URL is never requested
        val retrofit = Retrofit.Builder()
            .baseUrl("https://test.com")
            .build()

        // The cast is unchecked, so each converted value is cast again to OsnovaResultError at the
        // call site.
        return GsonConverterFactory.create(gson)
            .responseBodyConverter(OsnovaResultError::class.java, arrayOf(), retrofit) as Converter<ResponseBody, *>
    }

    /**
     * Every parameter has an empty or zero default, so a caller passes only what its flow needs;
     * linking equal to 1 turns on the already-linked check for failures. Returns the launched Job.
     */
    fun authorize(
        name: String = "",
        token: String = "",
        email: String = "",
        linking: Int = 0,
        login: String = "",
        password: String = ""
    ) = viewModelScope.launch {
        loading = true
        val params = AuthUseCase.Params(name, token, email, linking, login, password)
        when (val result = authUseCase.execute(params)) {
            is Either.Success -> {
                // Because emit suspends until collectors receive the value, loading becomes false
                // only after delivery.
                resultFlow.emit(SealedResult.Success(result.value))
                loading = false
            }
            is Either.Failure -> {
                // Holds the body parsed by the linking check so the general path below does not
                // read the error body again; an OkHttp response body can be consumed only once.
                var parsedError: OsnovaResultError? = null
                // Example: linking = 1 with an HTTP error whose body parses to code 500 gives
                // true; an IOException gets code -1 and gives false, as does any call where
                // linking is not 1.
                val hasAlreadyLinked = if (linking == 1) {
                    val throwable = result.error

                    var error: OsnovaResultError? = null
                    var errorType = "Unknown"

                    when {
                        throwable is HttpException -> {
                            try {
                                val httpException = throwable
                                val converter = errorConverter()
                                error = httpException.response()?.errorBody()?.let {
                                    converter.convert(it) as OsnovaResultError
                                }
                                parsedError = error
                                // errorType is only written to the log by the fallback below, for
                                // instance when the response has no error body.
                                errorType = "HttpException: ${httpException.response()?.raw()?.request?.url}"
                            } catch (t: Exception) {
                                Timber.d(t)
                            }
                        }
                        // I/O failures get a fixed Russian message, code -1 and an empty info
                        // object.
                        throwable is IOException -> {
                            error = OsnovaResultError()
                            error.error = OsnovaError()
                            error.error?.code = -1
                            error.error?.info = OsnovaErrorInfo()
                            error.message = "Ошибка при получении данных"
                            errorType = "IOException"

                            Timber.e(
                                throwable,
                                "OsnovaDisposable: onError, type: $errorType, code: ${error.error?.code}, message: ${error.message}"
                            )
                        }
                    }

                    // Reached for an HTTP error with no body or a failed parse, and for any
                    // throwable that is neither HttpException nor IOException.
                    if (error == null) {
                        error = OsnovaResultError()
                        error.error = OsnovaError()
                        error.error?.code = -1
                        error.error?.info = OsnovaErrorInfo()
                        error.message = throwable.localizedMessage

                        Timber.e(
                            throwable,
                            "OsnovaDisposable: onError, type: $errorType, code: ${error.error?.code}, message: ${error.message}"
                        )
                    }

                    error.error?.code == 500
                } else false

                // The already-linked case is reported as a string resource id rather than the
                // server's message.
                if (hasAlreadyLinked) {
                    resultFlow.emit(SealedResult.Failure(R.string.error_while_auth_already_linked))
                } else {
                    val throwable = result.error

                    var error: OsnovaResultError? = null
                    var errorType = "Unknown"

                    when {
                        throwable is HttpException -> {
                            try {
                                val httpException = throwable
                                val converter = errorConverter()
                                // parsedError is set only when the linking check parsed an HTTP
                                // body; otherwise the body is parsed here.
                                error = parsedError ?: httpException.response()?.errorBody()?.let {
                                    converter.convert(it) as OsnovaResultError
                                }
                                errorType = "HttpException: ${httpException.response()?.raw()?.request?.url}"
                            } catch (t: Exception) {
                                Timber.d(t)
                            }
                        }
                        throwable is IOException -> {
                            error = OsnovaResultError()
                            error.error = OsnovaError()
                            error.error?.code = -1
                            error.error?.info = OsnovaErrorInfo()
                            error.message = "Ошибка при получении данных"
                            errorType = "IOException"

                            Timber.e(
                                throwable,
                                "OsnovaDisposable: onError, type: $errorType, code: ${error.error?.code}, message: ${error.message}"
                            )
                        }
                    }

                    if (error == null) {
                        error = OsnovaResultError()
                        error.error = OsnovaError()
                        error.error?.code = -1
                        error.error?.info = OsnovaErrorInfo()
                        error.message = throwable.localizedMessage

                        Timber.e(
                            throwable,
                            "OsnovaDisposable: onError, type: $errorType, code: ${error.error?.code}, message: ${error.message}"
                        )
                    }

                    // Uses the generic auth error resource id when neither the server nor the
                    // throwable supplied a message.
                    resultFlow.emit(SealedResult.Failure(error.message ?: R.string.error_while_auth))
                }
                // Reached on both failure branches, after their emit has returned.
                loading = false
            }
        }
    }
}
