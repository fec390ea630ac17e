/*
 * Room row for a mentionable user keyed by id; inAppPosition is the only field that can change
 * after creation.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBMention(
    @PrimaryKey
    val id: Int,

    val name: String? = null,
    val avatarUrl: String? = null,
    val isMe: Boolean = false,
    val isVerified: Boolean = false,
    var inAppPosition: Int = 0
)
