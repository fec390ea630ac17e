/*
 * Dagger component assembled from GalleryModule that injects dependencies into GalleryActivity.
 */
package ru.galnelio.feature_gallery.di

import dagger.Component
import ru.galnelio.feature_gallery.GalleryActivity

@Component(modules = [GalleryModule::class])
interface GalleryComponent {
    fun inject(activity: GalleryActivity)
}
