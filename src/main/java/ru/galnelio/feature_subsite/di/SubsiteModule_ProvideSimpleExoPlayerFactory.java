/*
 * Dagger factory that asks the stored SubsiteModule for a SimpleExoPlayer on each get and passes
 * the result through Preconditions.d; any sharing of players is up to the module.
 */
package ru.galnelio.feature_subsite.di;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubsiteModule_ProvideSimpleExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final SubsiteModule module;

  public SubsiteModule_ProvideSimpleExoPlayerFactory(SubsiteModule module) {
    this.module = module;
  }

  @Override
  public SimpleExoPlayer get() {
    return provideSimpleExoPlayer(module);
  }

  public static SimpleExoPlayer provideSimpleExoPlayer(SubsiteModule module) {
    return Preconditions.d(module.provideSimpleExoPlayer());
  }
}
