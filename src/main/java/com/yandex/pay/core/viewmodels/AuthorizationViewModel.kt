/*
 * Drives sign-in through the auth SDK and the stored OAuth token, turning each outcome into store
 * actions, router moves and metrica events. Two activity-result launchers share
 * AuthorizationResultContract: the sign-in launcher persists the token and feeds handleAuthResult,
 * and the user-change launcher feeds handleUserChange. checkStoredToken replays a saved token
 * through handleAuthResult without calling the SDK. Payload.fromSdk tells the handlers whether to
 * log a metrica event, so replayed tokens are not counted. Per the Activity Result API, the
 * launchers must be registered before the caller reaches STARTED.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.auth.AuthorizationResultContract
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.utils.SingleLiveEvent

internal class AuthorizationViewModel(
    application: Application,
    private val store: Store,
    private val router: Router,
    private val metrica: YPayMetrica,
    private val authSdk: YandexAuthSdk,
    private val oAuthTokenStorage: Storage<OAuthToken>,
) : BaseViewModel(application) {

    /**
     * Read from the store on each access, so it reflects the store's state at that moment.
     */
    private val appState: AppState
        get() = store.state

    private val closeEvent = SingleLiveEvent<Unit>()
    private val authorized = appState.authorization.map { it.isLoading }.distinctUntilChanged()
    val isAuthorized: LiveData<Boolean>
        get() = authorized

    private class Payload(
        val result: Result<OAuthToken?>,
        val fromSdk: Boolean
    )

    fun getCloseEvent(): LiveData<Unit> = closeEvent

    fun registerAuthLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<Set<String>> {
        return activityResultCaller.registerForActivityResult(
            AuthorizationResultContract { authSdk },
        ) { result ->
            if (result.isSuccess) {
                // Storage changes only on success: a token is saved, and a success with no token
                // clears any saved one. Failures leave storage untouched.
                saveToken(result.getOrNull()?.value)
            }

            handleAuthResult(Payload(result, fromSdk = true))
        }
    }

    fun registerUserChangeLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<Set<String>> {
        return activityResultCaller.registerForActivityResult(
            AuthorizationResultContract { authSdk },
        ) { result ->
            handleUserChange(Payload(result, fromSdk = true))
        }
    }

    fun checkStoredToken() {
        val tokenValue = oAuthTokenStorage.get()?.value
        if (tokenValue != null) {
            // fromSdk=false so a replayed token is not logged as a fresh grant.
            handleAuthResult(Payload(Result.success(OAuthToken(tokenValue)), fromSdk = false))
        } else {
            closeEvent.clear()
            metrica.logEvent(Event.AuthorizationRequested)
        }
    }

    private fun saveToken(oAuthToken: String?) {
        if (oAuthToken != null) {
            oAuthTokenStorage.save(OAuthToken(oAuthToken))
        } else {
            oAuthTokenStorage.clear()
        }
    }

    private fun sendAuthEvent(result: Result<OAuthToken?>) {
        val event = when {
            // A failure counts as cancelled, and so does a success without a token; for example,
            // Result.success(null) logs AuthorizationHappenedCancelled.
            result.exceptionOrNull() != null -> Event.AuthorizationHappenedCancelled
            result.getOrNull()?.value != null -> Event.AuthorizationHappenedGranted
            else -> Event.AuthorizationHappenedCancelled
        }

        metrica.logEvent(event)
    }

    private fun handleAuthResult(payload: Payload) {
        if (payload.fromSdk) {
            sendAuthEvent(payload.result)
        }

        val result = payload.result
        // A Result is either a success or holds an exception, never both, so exactly one path
        // runs: StoreToken then Complete, or Cancel.
        if (result.isSuccess) {
            val tokenValue = result.getOrNull()?.value
            if (tokenValue != null) {
                store.process(AuthorizationAction.StoreToken(OAuthToken(tokenValue)))
                store.process(AuthorizationAction.Complete)
            } else {
                store.process(AuthorizationAction.Cancel)
            }
        }

        if (result.exceptionOrNull() != null) {
            store.process(AuthorizationAction.Cancel)
        }
    }

    private fun handleUserChange(payload: Payload) {
        if (payload.fromSdk) {
            sendAuthEvent(payload.result)
        }

        val result = payload.result

        // Same shape as handleAuthResult, but a missing token or a failure returns to the GetCards
        // screen instead of cancelling. The token is not written to oAuthTokenStorage on this
        // path.
        if (result.isSuccess) {
            val tokenValue = result.getOrNull()?.value
            if (tokenValue != null) {
                store.process(AuthorizationAction.UserChanged(OAuthToken(tokenValue)))
                store.process(AuthorizationAction.Complete)
            } else {
                router.backTo(Screen.GetCards)
            }
        }

        if (result.exceptionOrNull() != null) {
            router.backTo(Screen.GetCards)
        }
    }
}
