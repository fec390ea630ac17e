/*
 * Supplies CheckPostSavingAvailabilityUseCase objects that need no dependencies. get and
 * newInstance each build a fresh instance, while create returns one shared factory held in a
 * nested class that loads on first use.
 */
package ru.galnelio.feature_editor_ui.usecase;

import dagger.internal.Factory;

public final class CheckPostSavingAvailabilityUseCase_Factory implements Factory<CheckPostSavingAvailabilityUseCase> {
  @Override
  public CheckPostSavingAvailabilityUseCase get() {
    // Nothing is cached, so each get call yields a new use case.
    return newInstance();
  }

  public static CheckPostSavingAvailabilityUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckPostSavingAvailabilityUseCase newInstance() {
    return new CheckPostSavingAvailabilityUseCase();
  }

  private static final class InstanceHolder {
    static final CheckPostSavingAvailabilityUseCase_Factory INSTANCE = new CheckPostSavingAvailabilityUseCase_Factory();
  }
}
