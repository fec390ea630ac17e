package ru.galnelio.domain_notifications

import ru.galnelio.core_model.notifications.bannedContent.BannedContent
import ru.galnelio.core_model.notifications.bannedContent.BannedContentType

/**
 * Content behind the user's notifications.
 */
interface NotificationsRepository {
    suspend fun getBannedContent(type: BannedContentType, id: Long): BannedContent
}
