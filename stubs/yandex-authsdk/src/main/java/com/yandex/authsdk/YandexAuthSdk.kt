/*
 * Stand-in for the Yandex ID sign-in SDK (com.yandex.android:authsdk is not served to this build).
 * There is no Yandex account behind it: every sign-in answers "cancelled" without leaving the app,
 * so the app stays "not signed in" through this route. Only the members the app calls are here.
 */
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Options of the SDK; the stand-in only keeps the context it is built with.
 */
class YandexAuthOptions(val context: Context)

/**
 * Options of one sign-in; the stand-in has none.
 */
class YandexAuthLoginOptions

class YandexAuthToken(val value: String)

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: Exception) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}

/**
 * Launching this contract never starts an activity: the result is given at once, and it is
 * always Cancelled.
 */
class YandexAuthSdkContract(private val options: YandexAuthOptions) :
    ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {

    override fun getSynchronousResult(
        context: Context,
        input: YandexAuthLoginOptions
    ): SynchronousResult<YandexAuthResult> = SynchronousResult(YandexAuthResult.Cancelled)

    override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
        Intent(Intent.ACTION_VIEW)

    override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult = YandexAuthResult.Cancelled
}
