/*
 * Supplies MediaBlockProvider objects with no dependencies. create returns one shared factory, and
 * get builds a new instance on each call.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;

public final class MediaBlockProvider_Factory implements Factory<MediaBlockProvider> {
  @Override
  public MediaBlockProvider get() {
    return newInstance();
  }

  public static MediaBlockProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaBlockProvider newInstance() {
    return new MediaBlockProvider();
  }

  /**
   * Initialised on first access from create, so the factory is built once and then reused.
   */
  private static final class InstanceHolder {
    static final MediaBlockProvider_Factory INSTANCE = new MediaBlockProvider_Factory();
  }
}
