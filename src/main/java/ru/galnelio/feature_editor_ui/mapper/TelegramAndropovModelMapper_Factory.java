/*
 * Returns a new TelegramAndropovModelMapper on each get; it takes no inputs, so create always
 * returns the one factory held in InstanceHolder.
 */
package ru.galnelio.feature_editor_ui.mapper;

import dagger.internal.Factory;

public final class TelegramAndropovModelMapper_Factory implements Factory<TelegramAndropovModelMapper> {
  @Override
  public TelegramAndropovModelMapper get() {
    return newInstance();
  }

  public static TelegramAndropovModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TelegramAndropovModelMapper newInstance() {
    return new TelegramAndropovModelMapper();
  }

  /**
   * Built when create first touches this holder and reused afterwards.
   */
  private static final class InstanceHolder {
    static final TelegramAndropovModelMapper_Factory INSTANCE = new TelegramAndropovModelMapper_Factory();
  }
}
