/*
 * Registers a Yandex login launcher on the fragment; YandexAuthResultCallback passes the nullable
 * token to onTokenResult.
 */
package ru.galnelio.osnova.mvvm.auth.social

import androidx.fragment.app.Fragment

import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdkContract

import unnamed.YandexAuthResultCallback

class YandexAuthHandler(fragment: Fragment, onTokenResult: (token: String?) -> Unit) {

    /**
     * Build this while the fragment is attached and not yet started, because requireContext throws
     * when detached and registerForActivityResult must be called before STARTED.
     */
    val launcher =
        fragment.registerForActivityResult(YandexAuthSdkContract(YandexAuthOptions(fragment.requireContext())), YandexAuthResultCallback(onTokenResult, this))
}
