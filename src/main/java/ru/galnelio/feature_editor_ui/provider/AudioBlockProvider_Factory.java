/*
 * Supplies AudioBlockProvider objects with no dependencies. create returns one shared factory, and
 * get builds a new instance on each call.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;

public final class AudioBlockProvider_Factory implements Factory<AudioBlockProvider> {
  @Override
  public AudioBlockProvider get() {
    return newInstance();
  }

  public static AudioBlockProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioBlockProvider newInstance() {
    return new AudioBlockProvider();
  }

  /**
   * Initialised on first access from create, so the factory is built once and then reused.
   */
  private static final class InstanceHolder {
    static final AudioBlockProvider_Factory INSTANCE = new AudioBlockProvider_Factory();
  }
}
