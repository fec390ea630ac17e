/*
 * Supplies an ExoPlayer from a SubsiteModule, either through get() on a factory instance or
 * through the static method that the subsite component calls directly.
 */
package ru.galnelio.feature_subsite.di;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubsiteModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final SubsiteModule module;

  public SubsiteModule_ProvideExoPlayerFactory(SubsiteModule module) {
    this.module = module;
  }

  @Override
  public ExoPlayer get() {
    return provideExoPlayer(module);
  }

  public static ExoPlayer provideExoPlayer(SubsiteModule instance) {
    return Preconditions.d(instance.provideExoPlayer());
  }
}
