/*
 * Room entity storing one named value per row; name, not id, is the primary key.
 */
package ru.galnelio.osnova.db.entities

import androidx.room.Entity

@Entity(tableName = "singles_table",
    primaryKeys = ["name"])
data class DBSingle(
    var id: Long = 0,

    var name: String = "",
    var data: String? = null,

    var expire: Long? = null,
    var count: Int = 0
)
