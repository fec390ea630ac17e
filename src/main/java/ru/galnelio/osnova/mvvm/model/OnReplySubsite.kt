/*
 * Forwards contentId on replySubsiteEvents for a collector to handle.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SearchHashtagModel.onReplySubsite(contentId: Int) {
    replySubsiteEvents.emit(contentId)
}
