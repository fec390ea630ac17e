/*
 * Static helper that obtains SystemBarSettings by calling the given SubscriptionsModule; each call
 * goes back to the module.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class SubscriptionsModule_ProvideSystemBarSettingFactory {
  public static SystemBarSettings provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideSystemBarSetting());
  }
}
