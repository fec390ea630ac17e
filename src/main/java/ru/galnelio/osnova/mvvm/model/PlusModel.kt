/*
 * Backs a subscription screen: it refreshes the signed-in user's info behind a loading flag, and
 * hands a billing purchase to the payments use case inside viewModelScope. A successful result
 * that shows a user in a Plus subscription state clears progress and emits 1 on events. A failure
 * is turned into an OsnovaResultError, and its message is sent through errorEvent().
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.ktx.sendEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.Payment
import ru.galnelio.osnova.usecase.plus.PaymentsProceedUseCase
import timber.log.Timber

class PlusModel @Inject constructor(
	private val paymentsUseCase: PaymentsProceedUseCase,
	private val auth: Auth,
) : BaseViewModel() {

	/**
	 * Carries one-shot signals to the screen; handlePurchase emits the Int 1 here after a
	 * confirmed Plus subscription.
	 */
	val events = MutableLiveData<LiveDataEvent<Any>>()

	/**
	 * Returns a flag that starts true and becomes false once updateUserInfo reports success,
	 * failure or error, so observers can treat it as a loading indicator; the callback's result
	 * itself is not passed on.
	 */
	fun fetchUserInfo(): MutableLiveData<Boolean> {
		val data = MutableLiveData(true)

		auth.updateUserInfo(object: Auth.AuthCallback {
			override fun onSuccess(subsite: DBSubsite?) {
				data.postValue(false)
			}

			override fun onFailure() {
				data.postValue(false)
			}

			override fun onError(s: String) {
				data.postValue(false)
			}
		}, true)

		return data
	}

	fun handlePurchase(
		billingClient: BillingClient?,
		purchase: Purchase,
	) = viewModelScope.launch {
		// The use case receives the possibly null billing client unchanged; a Success whose
		// payment has no user or a non-Plus state sends nothing, leaving progress as it was.
		when (val result = paymentsUseCase(PaymentsProceedUseCase.Params(
			billingClient,
			purchase
		))) {
			is Either.Success -> result.value.let { payment ->
				if (payment.user != null && payment.subscriptionState?.isPlus() == true) {
					progress().sendEvent(false)
					events.sendEvent(1)
				}
			}
			is Either.Failure -> result.error.let { error ->
				val data = errorEvent()
				// type only feeds the fallback log line; it stays "Unknown" for errors that are
				// neither HttpException nor IOException, and also when the HTTP branch throws
				// before reaching the assignment.
				var type = "Unknown"
				var parsedError: OsnovaResultError? = null
				if (error is HttpException) {
					try {
						val response = error.response()

						// Standalone converter to read the API error body
						val gsonErrorHandler = GsonBuilder()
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

						// Builds a body converter for OsnovaResultError; the Retrofit instance
						// serves only as an argument, and Retrofit.Builder needs a base URL before
						// build().
						val converter = GsonConverterFactory
							.create(gsonErrorHandler)
							.responseBodyConverter(
								OsnovaResultError::class.java,
								arrayOf<Annotation>(),
								Retrofit.Builder().baseUrl("https://test.com").build()
							)

						// A null response or missing errorBody leaves parsedError null; a
						// malformed body makes convert throw, the catch logs it at debug level,
						// and the fallback below builds the error from the exception instead.
						parsedError = response?.errorBody()?.let {
							converter.convert(it) as OsnovaResultError
						}
						// raw() is the OkHttp response; its request URL becomes part of type,
						// giving "HttpException: " followed by the URL.
						val url = (response?.raw() as? Response)?.request()?.url()
						type = "HttpException: $url"
					} catch (throwable: Exception) {
						Timber.d(throwable)
					}
				} else if (error is IOException) {
					type = "IOException"
					// Network failures get code -1 and a fixed message and are logged here, so
					// parsedError is non-null and the fallback below neither builds nor logs a
					// second time.
					parsedError = OsnovaResultError().also {
						it.error = OsnovaError().also {
							it.code = -1
							it.info = OsnovaErrorInfo()
						}
						it.message = "Ошибка при получении данных"

						Timber.e(
							error, "OsnovaDisposable: " +
									"onError, " +
									"type: ${"IOException"}, " +
									"code: ${it.error?.code}, " +
									"message: ${it.message}"
						)
					}
				}

				// Reached only when nothing was parsed; it uses code -1 and the exception's
				// localized message, which can itself be null.
				val errorBody = parsedError ?: OsnovaResultError().also {
					it.error = OsnovaError().also {
						it.code = -1
						it.info = OsnovaErrorInfo()
					}
					it.message = error.localizedMessage

					Timber.e(
						error, "OsnovaDisposable: " +
								"onError, " +
								"type: $type, " +
								"code: ${it.error?.code}, " +
								"message: ${it.message}"
					)
				}

				// If message is null, the string resource id is sent instead, so observers of this
				// event get either a String or an Int; progress is cleared after every failure.
				data.sendEvent(errorBody.message ?: R.string.plus_billing_error_subs_active)
				progress().sendEvent(false)
			}
		}
	}
}
