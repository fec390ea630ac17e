/*
 * Forwards a long-pressed media item to mediaFlow for the view to handle.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.osnova.view.widget.media.MediaItem

internal suspend fun ProfileVotesModel.mediaLongClick(entry: MediaItem) = mediaFlow.emit(entry)
