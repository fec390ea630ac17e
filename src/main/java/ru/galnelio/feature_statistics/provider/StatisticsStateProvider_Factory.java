/*
 * Makes StatisticsStateProvider instances: create returns one shared factory, while get and
 * newInstance each construct a new provider.
 */
package ru.galnelio.feature_statistics.provider;

import dagger.internal.Factory;

public final class StatisticsStateProvider_Factory implements Factory<StatisticsStateProvider> {
  @Override
  public StatisticsStateProvider get() {
    return newInstance();
  }

  public static StatisticsStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticsStateProvider newInstance() {
    return new StatisticsStateProvider();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final StatisticsStateProvider_Factory INSTANCE = new StatisticsStateProvider_Factory();

  }
}
