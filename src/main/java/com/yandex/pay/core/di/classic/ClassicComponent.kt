/*
 * Defines the classic-flow component that exposes a store and router and creates auth components.
 * Its factory wires a new router and a store that is built around that router.
 */
package com.yandex.pay.core.di.classic

import android.app.Application
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.utils.MainThreadRunner

internal interface ClassicComponent {

  /**
   * Store of SDK internal data.
   */
  public val store: Store

  /**
   * Router of SDK.
   */
  public val router: Router

  /**
   * Creates [AuthComponent] instance.
   *
   * @return [AuthComponent] instance
   */
  public fun createAuthComponent(): AuthComponent

  public companion object {

    /**
     * Creates [ClassicComponent] instance.
     *
     * @return [ClassicComponent] instance
     */
    public fun create(coreComponent: CoreComponent, application: Application): ClassicComponent {
      // Each `create` call gets its own router and store; the store factory comes from the
      // `YandexPayLib` singleton.
      val mainThreadRunner = MainThreadRunner()
      val router = Router(mainThreadRunner)
      val storeFactory = YandexPayLib.instance.storeFactory
      // The store receives the same router that the component exposes, so both navigate through
      // one instance.
      val store = storeFactory.createStore(router)

      return ClassicComponentImpl(coreComponent, application, store, router)
    }
  }
}
