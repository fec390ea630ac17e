/*
 * Room entity keeping the last visible entry ids for two feeds, keyed by id.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity

@Entity(tableName = "timeouts_table",
    primaryKeys = [ "id" ])
data class DBTimeout(
    val id: Int = 0,
    var lastVisibleEntryIdInMyFeed: Int = 0,
    var lastVisibleEntryIdInAllSite: Int = 0
)
