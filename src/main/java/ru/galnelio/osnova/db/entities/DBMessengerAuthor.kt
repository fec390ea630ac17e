/*
 * Room row for a messenger author keyed by its string id; every field is mutable, and only id,
 * isBanned and isVerified lack defaults.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBMessengerAuthor(
    var chId: String = "",
    @PrimaryKey var id: String,
    var isBanned: Boolean,
    var isVerified: Boolean,
    var lastSeen: String? = null,
    var picture: String? = null,
    var title: String? = null
)
