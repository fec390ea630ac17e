/*
 * Dagger factory for a provider with no dependencies: get and newInstance each build a new
 * ApplyContentToMediaBlockProvider, while create returns one shared factory held in a nested
 * class, which the JVM initializes on first use.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;

public final class ApplyContentToMediaBlockProvider_Factory implements Factory<ApplyContentToMediaBlockProvider> {
  @Override
  public ApplyContentToMediaBlockProvider get() {
    return newInstance();
  }

  public static ApplyContentToMediaBlockProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApplyContentToMediaBlockProvider newInstance() {
    return new ApplyContentToMediaBlockProvider();
  }

  private static final class InstanceHolder {
    private static final ApplyContentToMediaBlockProvider_Factory INSTANCE = new ApplyContentToMediaBlockProvider_Factory();

    static ApplyContentToMediaBlockProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
