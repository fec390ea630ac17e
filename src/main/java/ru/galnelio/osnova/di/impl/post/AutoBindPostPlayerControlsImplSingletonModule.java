/*
 * Binds PostPlayerControls to PostPlayerControlsImpl in the singleton component, so any
 * PostPlayerControls injection receives that implementation.
 */
package ru.galnelio.osnova.di.impl.post;

import dagger.Binds;

import ru.galnelio.feature_post.view.PostPlayerControls;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindPostPlayerControlsImplSingletonModule {
  private AutoBindPostPlayerControlsImplSingletonModule() {
  }

  @Binds
  public abstract PostPlayerControls binds(PostPlayerControlsImpl implementation);
}
