/*
 * Builds an authorization component by creating a Yandex auth SDK client and wiring it into a new
 * view model together with the supplied dependencies.
 */
package com.yandex.pay.core.di.auth

import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.viewmodels.AuthorizationViewModel

internal object AuthComponentBuilder {

  fun build(deps: AuthComponentDeps): AuthComponent {
    // Auth SDK logging is turned on only when the deps ask for logging; otherwise the default
    // options are kept.
    val oauthOptions: YandexAuthOptions = YandexAuthOptions.Builder(deps.applicationContext).apply {
      if (deps.logging) {
        enableLogging()
      }
    }.build()
    // Every build creates a fresh SDK instance, so it is never shared between components.
    val sdk = YandexAuthSdk(deps.applicationContext, oauthOptions)

    return AuthComponent(
      viewModel = AuthorizationViewModel(
        application = deps.application,
        store = deps.store,
        router = deps.router,
        metrica = deps.metrica,
        authSdk = sdk,
        oAuthTokenStorage = deps.oAuthTokenStorage,
      )
    )
  }
}
