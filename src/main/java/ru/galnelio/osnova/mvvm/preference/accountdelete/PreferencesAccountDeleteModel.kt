/*
 * Freezes the user's account and reports the outcome through shared flows that a screen collects.
 * freezeUser runs on the injected dispatcher in viewModelScope. On success it clears stored
 * account info, then emits on finishFlow and then a toast. A false result or a thrown error
 * becomes a toast only. provideAvatar publishes the current subsite's avatar URL into a replaying
 * flow, and screen hit tracking is delegated to the injected ScreenHitDelegate.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import timber.log.Timber

/**
 * Hilt supplies the constructor arguments. Coroutines launched in viewModelScope are cancelled
 * when the ViewModel is cleared, so a request still running then stops emitting.
 */
@HiltViewModel
class PreferencesAccountDeleteModel @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val userUseCase: UserUseCase,
    private val auth: Auth,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {
    /**
     * The toast and finish flows keep no replay, so a value emitted while nothing collects is
     * dropped, and emit waits until every current collector has taken it. The avatar flow replays
     * its last value to a new collector.
     */
    private val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    /**
     * Exposed as a read-only SharedFlow, so only this ViewModel can emit toasts.
     */
    val toastFlow: SharedFlow<InAppToastView.Data> = toastEvents

    private val finishEvents = MutableSharedFlow<Unit>()
    val finishFlow: SharedFlow<Unit> = finishEvents

    /**
     * A null URL is replayed as well, so collectors must handle the no-avatar case.
     */
    private val avatarUrlEvents = MutableSharedFlow<String?>(replay = 1)
    val avatarUrlFlow: SharedFlow<String?> = avatarUrlEvents

    fun freezeUser() {
        viewModelScope.launch(dispatcher) {
            try {
                // A false result is handled as a failure without an exception: it shows only the
                // generic loading error and keeps the account info.
                if (userUseCase.freeze()) {
                    // Account info is removed before finishFlow fires, so anything reacting to the
                    // finish already sees it gone.
                    auth.removeAccountInfo()
                    finishEvents.emit(Unit)
                    toastEvents.emit(
                        InAppToastView.Data(
                            R.string.auth_account_freezed
                        )
                    )
                } else {
                    toastEvents.emit(
                        InAppToastView.Data(
                            R.string.common_loading_error
                        )
                    )
                }
            } catch (e: Throwable) {
                // Each branch maps one exception type to an error, and any branch yielding null
                // falls through to the elvis fallback built from the exception text. For example,
                // an HttpException with no error body returns null from runCatching and ends with
                // code -1.
                val error = when (e) {
                    is ServiceException -> {
                        OsnovaResultError(
                            OsnovaError(e.error?.code),
                            e.message
                        )
                    }
                    is HttpException -> {
                        // try to parse error description from response body
                        runCatching {
                            // A lenient Json that ignores unknown keys is built on each failure,
                            // and any decode exception is caught by runCatching and becomes null.
                            Json {
                                ignoreUnknownKeys = true
                                isLenient = true
                                encodeDefaults = true
                            }.decodeFromString<OsnovaResultError>(
                                OsnovaResultError.serializer(),
                                e.response()?.errorBody()?.string() ?: return@runCatching null
                            )
                        }.getOrNull()
                    }
                    is IOException -> {
                        // Network I/O failures get a fixed message and code -1 instead of the
                        // exception text.
                        OsnovaResultError().apply {
                            message = "Ошибка при получении данных"
                            this.error = OsnovaError().apply {
                                code = -1
                                info = OsnovaErrorInfo()
                            }
                        }
                    }
                    else -> null
                } ?: OsnovaResultError().apply {
                    // localizedMessage may be null, in which case the toast falls back to the
                    // generic error resource.
                    message = e.localizedMessage
                    this.error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                // Typed as Any because the toast data is built from either a text or a string
                // resource id, and any available text takes precedence.
                val message: Any = error.message ?: R.string.common_loading_error
                toastEvents.emit(InAppToastView.Data(message))
                // Logged only after the toast emit, which may suspend until collectors take it.
                Timber.e(e)
            }
        }
    }

    fun provideAvatar() {
        viewModelScope.launch(dispatcher) {
            // A null subsite and a missing avatar both emit null.
            val url = auth.subsite?.avatarUrl

            avatarUrlEvents.emit(url)
        }
    }
}
