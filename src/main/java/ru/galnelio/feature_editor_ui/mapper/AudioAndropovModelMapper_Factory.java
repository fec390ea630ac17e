/*
 * Returns a new AudioAndropovModelMapper on each get; it needs no inputs, so create always hands
 * back one shared factory.
 */
package ru.galnelio.feature_editor_ui.mapper;

import dagger.internal.Factory;

public final class AudioAndropovModelMapper_Factory implements Factory<AudioAndropovModelMapper> {
  @Override
  public AudioAndropovModelMapper get() {
    return newInstance();
  }

  public static AudioAndropovModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioAndropovModelMapper newInstance() {
    return new AudioAndropovModelMapper();
  }

  /**
   * The JVM initialises this holder on first access, so the single factory is built once.
   */
  private static final class InstanceHolder {
    static final AudioAndropovModelMapper_Factory INSTANCE = new AudioAndropovModelMapper_Factory();
  }
}
