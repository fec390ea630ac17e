/*
 * Runs the adult-content confirmation flow against SearchHashtagModel. Network calls run on the IO
 * dispatcher, the result callback runs on Main, and failures become toast data on messageEvents.
 * getOsnovaError maps each exception type to an OsnovaResultError, and showError falls back to the
 * exception's own message.
 */
package ru.galnelio.osnova.mvvm.model

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

class OnAdultApproveClick(
	private val model: SearchHashtagModel,
	private val onResult: (isConfirmed: Boolean) -> Unit
) {
	/**
	 * Guests are sent to sign-in instead. Otherwise: set adult, refresh user info, set blurNsfw,
	 * then call onResult(true) on Main. Any exception but cancellation becomes a toast, and onResult
	 * is then not called.
	 */
	suspend fun run() {
		try {
			if (!model.auth.isLoggedIn) {
				AuthClickAction(model).run()
				return
			}

			val isAdult = withContext(Dispatchers.IO) { SetAdultRequest(model).isAdult() }
			// A false isAdult from the server ends the flow quietly, with no toast and no
			// callback.
			if (!isAdult) return

			withContext(Dispatchers.IO) { UpdateUserInfoAction(model).run() }
			// Set after the refresh, on whatever subsite the refresh left; a null subsite skips
			// this.
			model.auth.subsite?.isBlurNsfw = true

			withContext(Dispatchers.Main) { NotifyCallbackAction(onResult).run() }
		} catch (e: Throwable) {
			// Rethrown so coroutine cancellation propagates instead of being shown as an error
			// toast.
			if (e is CancellationException) throw e
			showError(e)
		}
	}

	private suspend fun showError(error: Throwable) {
		// Unmapped exceptions, meaning the else branch or an HTTP body that fails to parse, fall
		// back to the exception's localized message with code -1.
		val osnovaError: OsnovaResultError? = getOsnovaError(error)
			?: OsnovaResultError().apply {
				message = error.localizedMessage
				this.error = OsnovaError().apply {
					code = -1
					info = OsnovaErrorInfo()
				}
			}
		val dataResId = osnovaError?.message
		// A null message, for example when there is no localizedMessage, shows the generic
		// common_error string.
		model.messageEvents.emit(InAppToastView.Data(dataResId ?: R.string.common_error))
	}

	private fun getOsnovaError(e: Throwable): OsnovaResultError?  {
		return when (e) {
			is ServiceException -> {
				val error = e.error
				// Only the code is kept; any other fields of the service error are dropped.
				OsnovaResultError(OsnovaError(error?.code), e.message)
			}
			is IOException -> OsnovaResultError().apply {
				message = "Ошибка при получении данных"
				error = OsnovaError().apply {
					code = -1
					info = OsnovaErrorInfo()
				}
			}
			is HttpException -> try {
				// A missing response or body gives null, and a parse failure is caught below and
				// also gives null.
				e.response()?.errorBody()?.string()?.let {
					Json(builderAction = OsnovaJsonBuilder).decodeFromString(OsnovaResultError.serializer(), it)
				}
			} catch (e: Throwable) {
				null
			}
			else -> {
				null
			}
		}
	}
}
