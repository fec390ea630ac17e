/*
 * Serializable notification settings stored as two integer bitmasks; a missing email_notifications
 * key decodes as null.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsSettings (
    @SerialName("internal_notifications")
    val internalNotificationsBitmask: Int,

    @SerialName("email_notifications")
    val emailNotificationsBitmask: Int? = null
)
