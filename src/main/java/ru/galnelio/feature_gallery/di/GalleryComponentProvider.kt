/*
 * Application-level source of the gallery component, looked up by Activity.getDiComponent.
 */
package ru.galnelio.feature_gallery.di

interface GalleryComponentProvider {
    fun getGalleryComponent(): GalleryComponent
}
