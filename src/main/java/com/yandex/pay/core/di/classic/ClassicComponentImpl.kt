/*
 * Implements the classic component by combining core services with the flow's own store and router
 * when building auth components.
 */
package com.yandex.pay.core.di.classic

import android.app.Application
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.di.auth.AuthComponentBuilder
import com.yandex.pay.core.di.auth.AuthComponentDeps
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router

internal class ClassicComponentImpl(
  val coreComponent: CoreComponent,
  val application: Application,
  override val store: Store,
  override val router: Router,
) : ClassicComponent {

  /**
   * Every call produces a new auth component and view model, sharing this component's store and
   * router and the core component's metrics and token storage.
   */
  override fun createAuthComponent(): AuthComponent {
    val auhtComponentDeps = AuthComponentDeps(
      application = application,
      applicationContext = coreComponent.context,
      logging = coreComponent.config.logging,
      store = store,
      router = router,
      metrica = coreComponent.metrica,
      oAuthTokenStorage = coreComponent.tokenStorage,
    )
    return AuthComponentBuilder.build(auhtComponentDeps)
  }
}
