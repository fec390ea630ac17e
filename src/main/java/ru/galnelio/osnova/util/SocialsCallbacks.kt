/*
 * Passes Google and Apple sign-in results to success and failure lambdas supplied by the caller.
 * Callers register handlers with setSuccessCallback and setFailureCallback, then pass the lambda
 * from getCallback to whatever delivers the raw result. The handlers are read only when that
 * lambda runs, so they can be set at any point before then. getGoogleSignInClient builds and
 * caches the client that starts the Google flow.
 */
package ru.galnelio.osnova.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.OAuthCredential

class SocialsCallbacks {
    /**
     * T is the type of the raw-result handler, S the success handler and F the failure handler; a
     * handler that was never set is skipped by the safe call, so its result is dropped silently.
     */
    abstract class AbstractSocialCallback<T, S, F> {
        private var successCallback: S? = null
        private var failureCallback: F? = null

        fun setSuccessCallback(callback: S) {
            successCallback = callback
        }

        protected fun getSuccessCallback(): S? {
            return successCallback
        }

        fun setFailureCallback(callback: F) {
            failureCallback = callback
        }

        protected fun getFailureCallback(): F? {
            return failureCallback
        }

        abstract fun getCallback(): T
    }

    val googleCallback: AbstractSocialCallback<(Int, Int, Intent?) -> Unit, (authGooglePlus: String?, authGooglePlusSecret: String?) -> Unit, () -> Unit> =
        object : AbstractSocialCallback<(Int, Int, Intent?) -> Unit, (authGooglePlus: String?, authGooglePlusSecret: String?) -> Unit, () -> Unit>() {
            override fun getCallback(): (Int, Int, Intent?) -> Unit {
                return callback@{ requestCode, resultCode, data ->
                    if (resultCode == Activity.RESULT_CANCELED)
                        return@callback

                    // Only request code 8800 with a non-null intent is handled; any other code, or
                    // a missing intent, calls neither handler.
                    if (requestCode == 8800 && data != null) {
                        val task: Task<GoogleSignInAccount>? = GoogleSignIn.getSignedInAccountFromIntent(data)
                        // getResult rethrows a failed sign-in as ApiException out of this lambda,
                        // so only a null account reaches the failure handler.
                        val account = task?.getResult(ApiException::class.java)

                        if (account != null) {
                            getSuccessCallback()?.invoke(account?.idToken?.toString(), account?.serverAuthCode?.toString())
                        } else {
                            getFailureCallback()?.invoke()
                        }
                    }
                }
            }
        }

    val appleCallback: AbstractSocialCallback<(AuthCredential, String) -> Unit, (authApple: String, authAppleSecret: String) -> Unit, () -> Unit> =
        object : AbstractSocialCallback<(AuthCredential, String) -> Unit, (authApple: String, authAppleSecret: String) -> Unit, () -> Unit>() {
            override fun getCallback(): (AuthCredential, String) -> Unit {
                return { credential, secret ->
                    // A failure to read the token is treated as a missing token
                    val token = try {
                        (credential as? OAuthCredential)?.idToken
                    } catch (t: Throwable) {
                        null
                    }

                    // A credential that is not an OAuthCredential, or that has a null or empty id
                    // token, goes to the failure handler.
                    if (!token.isNullOrEmpty()) {
                        getSuccessCallback()?.invoke(token, secret)
                    } else {
                        getFailureCallback()?.invoke()
                    }
                }
            }
        }

    /**
     * Cached after the first successful build; later calls return it unchanged and ignore their
     * context and token arguments.
     */
    private var googleClient: GoogleSignInClient? = null
    fun getGoogleSignInClient(
        context: Context,
        activity: FragmentActivity,
        authGooglePlusToken: String
    ): GoogleSignInClient? {
        if (googleClient == null) {
            // When Play services are unavailable nothing is cached, so a later call checks
            // availability again.
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS
            )
                return null

            val signInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(authGooglePlusToken)
                    .requestEmail()
                    .build()

            googleClient = GoogleSignIn.getClient(context, signInOptions)
        }

        return googleClient
    }

    companion object
}
