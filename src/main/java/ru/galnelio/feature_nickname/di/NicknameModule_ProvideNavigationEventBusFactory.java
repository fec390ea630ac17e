/*
 * Supplies the NavigationEventBus exposed by a NicknameModule. get goes through the static
 * provideNavigationEventBus, which calls module.getNavigationEventBus each time, so the
 * component's view-model factory receives whatever bus the module returns at that moment.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;

public final class NicknameModule_ProvideNavigationEventBusFactory implements Factory<NavigationEventBus> {
  private final NicknameModule module;

  private NicknameModule_ProvideNavigationEventBusFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public NavigationEventBus get() {
    return provideNavigationEventBus(module);
  }

  public static NicknameModule_ProvideNavigationEventBusFactory create(NicknameModule module) {
    return new NicknameModule_ProvideNavigationEventBusFactory(module);
  }

  public static NavigationEventBus provideNavigationEventBus(NicknameModule module) {
    return Preconditions.d(module.getNavigationEventBus());
  }
}
