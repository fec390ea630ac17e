/*
 * Ways the gallery is closed: swipe up, swipe down or the back button. Each one carries the
 * GalleryResult to hand back.
 */
package ru.galnelio.feature_gallery.mvvm.model

sealed interface CloseAction {
    data class SwipeUp(override val galleryResult: GalleryResult) : CloseAction
    data class SwipeDown(override val galleryResult: GalleryResult) : CloseAction
    data class BackButton(override val galleryResult: GalleryResult) : CloseAction

    val galleryResult: GalleryResult
}
