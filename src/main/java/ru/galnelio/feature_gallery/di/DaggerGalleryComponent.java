/*
 * Builds the gallery's dependency graph from a GalleryModule and injects it into GalleryActivity.
 * The builder requires a module. build wires an ExoPlayer provider into the view-model factory
 * once. Each inject call then hands the activity whatever the stored factory provider returns, and
 * that factory asks for a player whenever it creates a view model.
 */
package ru.galnelio.feature_gallery.di;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_gallery.GalleryActivity;
import ru.galnelio.feature_gallery.GalleryActivity_MembersInjector;
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel;
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel_Factory;
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel_Factory_Impl;

public final class DaggerGalleryComponent {
  private DaggerGalleryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GalleryModule module;

    private Builder() {
    }

    public Builder setModule(GalleryModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public GalleryComponent build() {
      // build fails here when setModule was never called, because Dagger's checkBuilderRequirement
      // rejects a missing module.
      Preconditions.checkBuilderRequirement(module, GalleryModule.class);
      return new GalleryComponentImpl(module);
    }
  }

  private static final class GalleryComponentImpl implements GalleryComponent {
    private final GalleryComponentImpl self = this;

    GalleryComponentImpl(GalleryModule module) {

      initialize(module);
    }

    /**
     * Order matters here: each field is built from the one assigned just before it, so moving a
     * line up would pass null.
     */
    private void initialize(GalleryModule module) {
      this.exoPlayerProvider = GalleryModule_ProvideExoPlayerFactory.create(module);
      this.viewModelFactory = GalleryViewModel_Factory.create(exoPlayerProvider);
      this.viewModelFactoryProvider = GalleryViewModel_Factory_Impl.create(viewModelFactory);
    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    Provider<ExoPlayer> exoPlayerProvider;

    GalleryViewModel_Factory viewModelFactory;

    Provider<GalleryViewModel.Factory> viewModelFactoryProvider;
  }
}
