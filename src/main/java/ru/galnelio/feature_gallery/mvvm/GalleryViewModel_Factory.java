/*
 * Creates GalleryViewModel objects from a GalleryParam supplied by the caller plus an ExoPlayer
 * drawn from the stored provider. createViewModel asks the provider again on every call, and
 * newInstance lets callers pass both values directly.
 */
package ru.galnelio.feature_gallery.mvvm;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Provider;

import ru.galnelio.feature_gallery.mvvm.model.GalleryParam;

public final class GalleryViewModel_Factory {
  private final Provider<ExoPlayer> provider;

  private GalleryViewModel_Factory(Provider<ExoPlayer> provider) {
    this.provider = provider;
  }

  public static GalleryViewModel_Factory create(Provider<ExoPlayer> provider) {
    return new GalleryViewModel_Factory(provider);
  }

  public static GalleryViewModel newInstance(GalleryParam param, ExoPlayer player) {
    return new GalleryViewModel(param, player);
  }

  public GalleryViewModel createViewModel(GalleryParam param) {
    return newInstance(param, provider.get());
  }
}
