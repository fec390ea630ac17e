/*
 * Builds the gallery feature's own Dagger component from the app's Context and a media3
 * DataSource.Factory, wrapped in a GalleryModule. The provider is unscoped, so each request builds
 * a new GalleryComponent.
 */
package ru.galnelio.osnova.di.features

import android.content.Context

import androidx.media3.datasource.DataSource

import dagger.Module
import dagger.Provides

import ru.galnelio.feature_gallery.di.DaggerGalleryComponent
import ru.galnelio.feature_gallery.di.GalleryComponent
import ru.galnelio.feature_gallery.di.GalleryModule

@Module
class GalleryFeatureModule {

    @Provides
    fun provideGalleryComponent(
        context: Context,
        dataSourceFactory: DataSource.Factory
    ): GalleryComponent {
        return DaggerGalleryComponent
            .builder()
            .galleryModule(
                GalleryModule(
                    context = context,
                    dataSourceFactory = dataSourceFactory
                )
            )
            .build()
    }
}
