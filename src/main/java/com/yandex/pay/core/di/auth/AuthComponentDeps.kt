/*
 * Collects everything the auth builder needs, so the builder does not have to reach into the core
 * or classic components.
 */
package com.yandex.pay.core.di.auth

import android.app.Application
import android.content.Context
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.storage.Storage

internal class AuthComponentDeps(
  val application: Application,
  val applicationContext: Context,
  val logging: Boolean,
  val store: Store,
  val router: Router,
  val metrica: YPayMetrica,
  val oAuthTokenStorage: Storage<OAuthToken>
)
