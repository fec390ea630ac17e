/*
 * Supplies the SystemBarSettings exposed by a NicknameModule. Fragment injection in the nickname
 * component uses the static provideSystemBarSettings, and get routes to it as well, so every
 * request reads module.getSystemBarSettings again.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class NicknameModule_ProvideSystemBarSettingsFactory implements Factory<SystemBarSettings> {
  private final NicknameModule module;

  private NicknameModule_ProvideSystemBarSettingsFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public SystemBarSettings get() {
    return provideSystemBarSettings(module);
  }

  public static NicknameModule_ProvideSystemBarSettingsFactory create(NicknameModule module) {
    return new NicknameModule_ProvideSystemBarSettingsFactory(module);
  }

  public static SystemBarSettings provideSystemBarSettings(NicknameModule instance) {
    return Preconditions.d(instance.getSystemBarSettings());
  }
}
