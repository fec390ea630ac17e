/*
 * Changes the account email through AccountEmailChangeUseCase on the IO dispatcher and reports the
 * outcome in two places: a Boolean LiveData returned per call and the shared errorMessage.
 * Failures go through the same error decoding as in PlusModel. An HttpException body is parsed
 * into OsnovaResultError, an IOException gets a fixed message, and anything else falls back to the
 * exception's localized message.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.account.AccountEmailChangeUseCase
import timber.log.Timber

class PreferencesAccountEmailModel @Inject constructor(
	private val emailChangeUseCase: AccountEmailChangeUseCase
) : BaseViewModel() {
	/**
	 * Shared by all changeEmail calls: it holds null after a success and the resolved message
	 * after a failure. It can also hold null after a failure when neither the body nor the
	 * exception carries a message.
	 */
	val errorMessage = MutableLiveData<String>()

	/**
	 * The returned LiveData has no value until the coroutine posts true or false; each call
	 * returns a new LiveData, while errorMessage keeps whichever call finished last.
	 */
	fun changeEmail(subsiteId: Number, newEmail: String): LiveData<Boolean> {
		val data = MutableLiveData<Boolean>()

		// The work runs on Dispatchers.IO, so every update below uses postValue, because setValue
		// must run on the main thread.
		viewModelScope.launch(Dispatchers.IO) {
			when (val result = emailChangeUseCase(AccountEmailChangeUseCase.Params(subsiteId, newEmail))) {
				is Either.Success -> {
					data.postValue(true)
					errorMessage.postValue(null)
				}
				is Either.Failure -> {
					data.postValue(false)
					// The let block evaluates to the message of the parsed or fallback error, and
					// that string is what errorMessage receives.
					errorMessage.postValue(result.error.let { error ->
						var type = "Unknown"
						var parsedError: OsnovaResultError? = null
						if (error is HttpException) {
							try {
								val response = error.response()

								// Standalone converter to read the API error body
								val errorMe = GsonBuilder()
									.registerTypeAdapter(String::class.java, StringAdapter())
									.registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
									.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())

									.registerTypeAdapter(Long::class.java, LongDefault0Adapter())
									.registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())

									.registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
									.registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
									.registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())

									.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)

									.create()

								// Same converter as in PlusModel; the Retrofit instance only
								// satisfies responseBodyConverter's parameter and needs a base URL
								// to build.
								val converter = GsonConverterFactory
									.create(errorMe)
									.responseBodyConverter(
										OsnovaResultError::class.java,
										arrayOf<Annotation>(),
										Retrofit.Builder().baseUrl("https://test.com").build()
									)

								// A missing body leaves parsedError null; if convert or the cast
								// throws, the catch logs at debug level and type stays "Unknown".
								parsedError = response?.errorBody()?.let {
									converter.convert(it) as OsnovaResultError
								}
								val url = (response?.raw() as? Response)?.request()?.url()
								type = "HttpException: $url"
							} catch (throwable: Exception) {
								Timber.d(throwable)
							}
						} else if (error is IOException) {
							// An IOException is logged here with code -1, so the fallback below is
							// skipped and not logged again.
							type = "IOException"
							parsedError = OsnovaResultError().also {
								it.error = OsnovaError().also {
									it.code = -1
									it.info = OsnovaErrorInfo()
								}
								it.message = "Ошибка при получении данных"

								Timber.e(error, "OsnovaDisposable: " +
										"onError, " +
										"type: ${"IOException"}, " +
										"code: ${it.error?.code}, " +
										"message: ${it.message}")
							}
						}

						(parsedError ?: OsnovaResultError().also {
							// Fallback for unparsed errors: code -1 and the exception's localized
							// message, logged with the type worked out above.
							it.error = OsnovaError().also {
								it.code = -1
								it.info = OsnovaErrorInfo()
							}
							it.message = error.localizedMessage

							Timber.e(error, "OsnovaDisposable: " +
									"onError, " +
									"type: $type, " +
									"code: ${it.error?.code}, " +
									"message: ${it.message}")
						}).message
					})
				}
			}
		}

		return data
	}
}
