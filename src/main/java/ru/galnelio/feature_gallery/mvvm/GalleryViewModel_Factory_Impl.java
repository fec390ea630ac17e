/*
 * Adapts GalleryViewModel_Factory to the GalleryViewModel.Factory interface by forwarding each
 * create call's GalleryParam to createViewModel. The static create returns a Provider around a new
 * adapter, which the component stores and reads during injection.
 */
package ru.galnelio.feature_gallery.mvvm;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_gallery.mvvm.model.GalleryParam;

public final class GalleryViewModel_Factory_Impl implements GalleryViewModel.Factory {
  private final GalleryViewModel_Factory delegateFactory;

  GalleryViewModel_Factory_Impl(GalleryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GalleryViewModel create(GalleryParam screen) {
    return delegateFactory.createViewModel(screen);
  }

  public static Provider<GalleryViewModel.Factory> create(
      GalleryViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new GalleryViewModel_Factory_Impl(delegateFactory));
  }
}
