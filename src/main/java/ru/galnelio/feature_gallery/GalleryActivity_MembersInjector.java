/*
 * Writes a GalleryViewModel.Factory straight into the activity's viewModelFactory field, so that
 * field must stay non-private and writable from this package.
 */
package ru.galnelio.feature_gallery;

import dagger.MembersInjector;

import ru.galnelio.feature_gallery.mvvm.GalleryViewModel;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  public static void injectViewModelFactory(GalleryActivity instance,
      GalleryViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
