/*
 * Drives the sign-in/sign-up screen. It starts Google sign-in through an activity result and Apple
 * sign-in through Firebase OAuth, then exchanges the returned id token for an app session through
 * the social auth use case. The UI receives three streams: a loading flag, one-shot events
 * (toasts, a frozen-account dialog, closing auth) and a signal after a first open. When auth fails
 * because the email already exists, the social token kept in lastSdkSuccessSocial is linked
 * instead. Every success path, whether direct, linked or after unfreezing, ends in
 * onSuccessSocialAuth.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import ru.galnelio.osnova.modules.auth.Socials
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.modules.auth.SocialType
import ru.galnelio.osnova.mvvm.auth.useCases.OnSuccessAuthResultUseCase
import ru.galnelio.osnova.mvvm.auth.useCases.UnfreezeAccountFlowUseCase
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.SocialAuthUseCase
import ru.galnelio.osnova.usecase.auth.SocialLinkUseCase
import ru.galnelio.osnova.util.helper.Api3ExceptionWrapper
import ru.galnelio.osnova.util.helper.getApiErrorText

@HiltViewModel
class SignInSignUpViewModel @Inject constructor
(
    @ApplicationContext private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val configuration: FlavorConfiguration,
    private val socialAuthUseCase: SocialAuthUseCase,
    private val socialLinkUseCase: SocialLinkUseCase,
    private val onSuccessAuthResultUseCase: OnSuccessAuthResultUseCase,
    private val unfreezeAccountFlowUseCase: UnfreezeAccountFlowUseCase,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {

    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState

    // Default MutableSharedFlow settings keep no replay or buffer, so an event emitted while no
    // one collects is dropped rather than queued for the screen.
    private val eventChannel = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = eventChannel

    private val successSignal = MutableSharedFlow<Unit>()
    val successSignals: SharedFlow<Unit> = successSignal

    // Besides holding the token that the email-already-exists branch links, this also decides the
    // analytics login type: whenever it is non-null, successes are logged as the Yandex id, and
    // otherwise with no type bundle.
    var lastSdkSuccessSocial: LastSdkSuccessSocial? = null

    private var authType: SignInSignUpFragment.AuthType = SignInSignUpFragment.AuthType.SignUp

    private val firebaseAuth = FirebaseAuth.getInstance()

    init {
        // The collection runs for the ViewModel's whole lifetime, so unfreeze progress, toasts and
        // success are forwarded no matter which method started the unfreeze flow.
        viewModelScope.launch {
            unfreezeAccountFlowUseCase.eventFlow.collect { event ->
                when (event) {
                    is UnfreezeAccountFlowUseCase.Event.ChangeLoadingState -> loadingState.emit(event.isLoading)
                    is UnfreezeAccountFlowUseCase.Event.ShowToast -> emitEvent(Event.ShowToast(event.message))
                    is UnfreezeAccountFlowUseCase.Event.Success -> onSuccessSocialAuth(
                        event.authData,
                        lastSdkSuccessSocial?.let { SocialType.YANDEX.id })
                }
            }
        }
    }

    fun openTerms(activity: FragmentActivity) {
        openLinkRespectingSettings(
            activity,
            "${configuration.getSiteUrl()}/terms",
            LinkAction.CHROME_CUSTOM_TABS
        )
    }

    // Rules and terms share one page, so both open the site URL plus /terms.
    fun openRules(activity: FragmentActivity) = openTerms(activity)

    fun setAuthType(type: SignInSignUpFragment.AuthType) {
        authType = type
    }

    fun setFirstOpenOnCurrentSdk(isFirstOpen: Boolean) {
        if (isFirstOpen) onFirstOpenOnSdk()
    }

    /**
     * The Google sign-in result comes back here (request code 8800); true when it was one.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // This must match the request code passed to startActivityForResult in signInWithGoogle;
        // any other code is left for other handlers by returning false.
        if (requestCode != 8800) return false
        // A cancelled or empty result is still reported as handled, but it shows no toast and
        // starts no loading.
        if (resultCode == Activity.RESULT_CANCELED || data == null) return true
        // getResult throws an ApiException when sign-in failed; runCatching turns that, and a
        // missing token, into null, so both cases end in the same retry toast.
        val token = runCatching {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken
        }.getOrNull()
        if (token == null) {
            emitEvent(Event.ShowToast(context.getString(R.string.report_tryLater)))
        } else {
            // Loading is switched on before the request, and socialAuth switches it off once its
            // coroutine finishes.
            loadingState.value = true
            socialAuth(token, Socials.GOOGLE.socialName)
        }
        return true
    }

    /**
     * Without a Google client id for this build there is nothing to sign in with.
     */
    fun signInWithGoogle(context: Context, fragment: Fragment, activity: FragmentActivity) {
        val clientId = configuration.googleClientId()
        // An empty client id for the current flavor means Google sign-in cannot be configured, so
        // the user only sees the retry toast.
        if (clientId.isEmpty()) {
            emitEvent(Event.ShowToast(this.context.getString(R.string.report_tryLater)))
            return
        }
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
        fragment.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, 8800)
    }

    /**
     * Apple sign-in goes through Firebase's OAuth provider.
     */
    fun signInWithApple(activity: FragmentActivity) {
        // The token comes from the OAuthCredential of the Firebase result; any other credential
        // type gives null and the retry toast.
        val provider = OAuthProvider.newBuilder("apple.com").build()
        firebaseAuth.startActivityForSignInWithProvider(activity, provider)
            .addOnSuccessListener { result ->
                val token = (result.credential as? OAuthCredential)?.idToken
                if (token == null) {
                    emitEvent(Event.ShowToast(context.getString(R.string.report_tryLater)))
                } else {
                    loadingState.value = true
                    socialAuth(token, Socials.APPLE.socialName)
                }
            }
            .addOnFailureListener {
                emitEvent(Event.ShowToast(context.getString(R.string.report_tryLater)))
            }
    }

    fun unfreezeAccountClicked(
        social: UnfreezeAccountFlowUseCase.Params.Social
    ) {
        viewModelScope.launch {
            // This hands the chosen social to the unfreeze use case; its progress and result come
            // back through the collector started in init.
            unfreezeAccountFlowUseCase.paramsFlow.emit(social)
        }
    }

    fun onFirstOpenOnSdk() {
        viewModelScope.launch {
            // The success signal is emitted 400 ms after the call, not at once.
            delay(400)
            successSignal.emit(Unit)
        }
    }

    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    fun socialAuth(token: String, socialType: String = SocialType.YANDEX.id) {
        viewModelScope.launch {
            // The default type is the Yandex id, so callers pass Socials names explicitly for
            // Google and Apple.
            val authResult = socialAuthUseCase(SocialAuthUseCase.Params(socialType, token))

            when (authResult) {
                is Either.Success -> {
                    onSuccessSocialAuth(authResult.value, lastSdkSuccessSocial?.let { SocialType.YANDEX.id })
                }

                is Either.Failure -> {
                    val error = authResult.exception.getAsApi3Exception()
                    val wrappedError = Api3ExceptionWrapper(error)
                    val isAccountFrozen = error?.code == OsnovaExceptionV3.Code.FROZEN_ACCOUNT
                    val isEmailAlreadyExists = error?.code == OsnovaExceptionV3.Code.EMAIL_ALREADY_EXISTS

                    when {
                        isAccountFrozen ->
                            emitEvent(Event.ShowAccountFrozenDialog(wrappedError.frozenUntil ?: Date()))

                        isEmailAlreadyExists -> {
                            // The account already exists: try to attach the social token to it instead
                            val social = lastSdkSuccessSocial
                            if (social != null) {
                                // Linking reuses the socialType of this call but takes the token
                                // from lastSdkSuccessSocial, not the token that just failed.
                                linkSocial(socialType, social.token)
                            } else {
                                emitEvent(
                                    Event.ShowToast(
                                        (null as OsnovaExceptionV3?).getApiErrorText(context)
                                    )
                                )
                            }
                        }

                        else ->
                            emitEvent(Event.ShowToast(wrappedError.getErrorText(context)))
                    }
                }
            }

            // This runs only after the whole branch, including a suspended linkSocial call, has
            // finished; events were handed to separate coroutines and may arrive later than this
            // reset.
            loadingState.value = false
        }
    }

    // Called only from socialAuth's email-already-exists branch, inside its coroutine, so loading
    // stays on until the link attempt completes.
    private suspend fun linkSocial(socialType: String, socialToken: String) {
        val linkResult = socialLinkUseCase(SocialLinkUseCase.Params(socialType, socialToken))

        when (linkResult) {
            is Either.Success -> {
                val result = linkResult.value
                    ?: return emitEvent(Event.ShowToast(context.getString(R.string.report_tryLater)))
                onSuccessSocialAuth(result, lastSdkSuccessSocial?.let { SocialType.YANDEX.id })
            }

            is Either.Failure -> {
                val error = linkResult.exception.getAsApi3Exception()
                emitEvent(Event.ShowToast(error.getApiErrorText(context)))
            }
        }
    }

    // The block passed to the success use case logs LoginSuccess, with a login_type bundle only
    // when type is non-null, and then asks the screen to close auth.
    private suspend fun onSuccessSocialAuth(data: AuthData, type: String?) {
        onSuccessAuthResultUseCase(
            OnSuccessAuthResultUseCase.Params(data) {
                val bundle = type?.let { bundleOf("login_type" to it) }
                analyticsManager.logAnalyticsEvent(AnalyticsEvent.Account.LoginSuccess, bundle)
                emitEvent(Event.CloseAuth)
            }
        )
    }

    data class LastSdkSuccessSocial(val token: String) {
        /**
         * The type is Yandex for every instance, whatever the token.
         */
        val type = SocialType.YANDEX
    }

    // One-shot UI commands sent through events; ShowCheckMailDialog is declared here but no method
    // in this class emits it.
    sealed interface Event {
        data class ShowToast(val message: String) : Event
        data class ShowAccountFrozenDialog(val date: Date) : Event
        data object ShowCheckMailDialog : Event
        data object CloseAuth : Event
    }

    companion object
}
