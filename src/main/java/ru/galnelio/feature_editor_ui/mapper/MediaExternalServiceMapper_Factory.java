/*
 * Returns a new MediaExternalServiceMapper on each get; it takes no inputs, so create always
 * returns the one factory held in InstanceHolder.
 */
package ru.galnelio.feature_editor_ui.mapper;

import dagger.internal.Factory;

public final class MediaExternalServiceMapper_Factory implements Factory<MediaExternalServiceMapper> {
  @Override
  public MediaExternalServiceMapper get() {
    return newInstance();
  }

  public static MediaExternalServiceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaExternalServiceMapper newInstance() {
    return new MediaExternalServiceMapper();
  }

  /**
   * Initialised by the JVM on first access, so only one factory is ever made.
   */
  private static final class InstanceHolder {
    static final MediaExternalServiceMapper_Factory INSTANCE = new MediaExternalServiceMapper_Factory();
  }
}
