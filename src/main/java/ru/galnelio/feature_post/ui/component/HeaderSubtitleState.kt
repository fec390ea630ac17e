/*
 * Holds what HeaderSubtitleRow renders; a null subsiteName or modifiedState hides that part.
 */
package ru.galnelio.feature_post.ui.component

data class HeaderSubtitleState(
    val dateTime: String,
    val subsiteName: String?,
    val modifiedState: DatesMenuState?,
    val isFromTelegramChannel: Boolean
)
