/*
 * Gets the gallery component from the application object; null unless that object implements
 * GalleryComponentProvider.
 */
package ru.galnelio.feature_gallery.ktx

import android.app.Activity
import ru.galnelio.feature_gallery.di.GalleryComponent
import ru.galnelio.feature_gallery.di.GalleryComponentProvider

fun Activity.getDiComponent(): GalleryComponent? =
    (applicationContext as? GalleryComponentProvider)?.getGalleryComponent()
