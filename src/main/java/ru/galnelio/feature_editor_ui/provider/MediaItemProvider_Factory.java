/*
 * Supplies MediaItemProvider objects with no dependencies. create returns one shared factory, and
 * get builds a new instance on each call.
 */
package ru.galnelio.feature_editor_ui.provider;

import dagger.internal.Factory;

public final class MediaItemProvider_Factory implements Factory<MediaItemProvider> {
  @Override
  public MediaItemProvider get() {
    return newInstance();
  }

  public static MediaItemProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaItemProvider newInstance() {
    return new MediaItemProvider();
  }

  /**
   * Initialised on first access from create, so the factory is built once and then reused.
   */
  private static final class InstanceHolder {
    static final MediaItemProvider_Factory INSTANCE = new MediaItemProvider_Factory();
  }
}
