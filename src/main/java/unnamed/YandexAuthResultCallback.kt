/*
 * Turns a Yandex auth activity result into a nullable token for onTokenResult: success gives the
 * token value, failure logs its exception and gives null, and cancel gives null.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback

import com.yandex.authsdk.YandexAuthResult

import ru.galnelio.osnova.mvvm.auth.social.YandexAuthHandler

import timber.log.Timber

public class YandexAuthResultCallback(
    @JvmField val onTokenResult: (String?) -> Unit,
    @JvmField val authHandler: YandexAuthHandler
) : ActivityResultCallback<YandexAuthResult> {
    override fun onActivityResult(result: YandexAuthResult) {
        val token = when (result) {
            is YandexAuthResult.Success -> result.token.value
            is YandexAuthResult.Failure -> run {
                Timber.d(result.exception)
                null
            }
            YandexAuthResult.Cancelled -> null
        }

        // The callback runs on every result, so null reaches it for both failure and cancel.
        onTokenResult(token)
    }
}
