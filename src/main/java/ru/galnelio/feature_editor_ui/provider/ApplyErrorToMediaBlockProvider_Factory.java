/*
 * Supplies ApplyErrorToMediaBlockProvider objects with no dependencies. create always returns one
 * shared factory, while get builds a new instance on every call.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;

public final class ApplyErrorToMediaBlockProvider_Factory implements Factory<ApplyErrorToMediaBlockProvider> {
  @Override
  public ApplyErrorToMediaBlockProvider get() {
    return newInstance();
  }

  public static ApplyErrorToMediaBlockProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplyErrorToMediaBlockProvider newInstance() {
    return new ApplyErrorToMediaBlockProvider();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, and class
   * initialisation runs once, so every create call returns the same factory.
   */
  private static final class InstanceHolder {
    static final ApplyErrorToMediaBlockProvider_Factory INSTANCE = new ApplyErrorToMediaBlockProvider_Factory();
  }
}
