package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class NicknameModule_ProvideSystemBarSettingsFactory implements Factory<SystemBarSettings> {
  @Override
  public SystemBarSettings get() {
    return provideSystemBarSettings(null);
  }

  /**
   * Called directly by the component with its module each time a fragment is injected.
   */
  public static SystemBarSettings provideSystemBarSettings(NicknameModule instance) {
    return Preconditions.d(instance.getSystemBarSettings());
  }
}
