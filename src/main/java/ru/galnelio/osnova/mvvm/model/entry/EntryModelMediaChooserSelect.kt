/*
 * Forwards a media item picked in the chooser to mediaSelectedFlow collectors.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal suspend fun EntryModel.onMediaChooserClickSelectAction(media: CommentMedia) {
    mediaSelectedFlow.emit(media)
}
