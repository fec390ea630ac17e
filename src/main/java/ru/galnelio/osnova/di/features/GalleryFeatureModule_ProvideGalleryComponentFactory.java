/*
 * Supplies the GalleryComponent that a GalleryFeatureModule builds from an Android Context and a
 * media3 DataSource.Factory. get() asks the context provider and then the data-source-factory
 * provider for values on each call, and passes both with the stored module to the static
 * provideGalleryComponent.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_gallery.di.GalleryComponent;

public final class GalleryFeatureModule_ProvideGalleryComponentFactory implements Factory<GalleryComponent> {
  private final GalleryFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public GalleryFeatureModule_ProvideGalleryComponentFactory(GalleryFeatureModule module,
      Provider<Context> contextProvider, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public GalleryComponent get() {
    // If the context provider throws, the data source factory is never requested and no component
    // is built.
    return provideGalleryComponent(module, contextProvider.get(), dataSourceFactoryProvider.get());
  }

  /**
   * Lets a caller that already holds a context and a data source factory build the component
   * without a factory instance.
   */
  public static GalleryComponent provideGalleryComponent(GalleryFeatureModule instance,
      Context context, DataSource.Factory factory) {
    return Preconditions.d(instance.provideGalleryComponent(context, factory));
  }
}
