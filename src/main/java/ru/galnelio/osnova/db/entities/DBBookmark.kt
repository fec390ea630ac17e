/*
 * Holds a bookmark whose date must always be given, while every other field has a default.
 */
package ru.galnelio.osnova.db.entities

data class DBBookmark(
    var bid: Long = 0,
    var id: Long? = null,
    var type: String? = null,
    var date: Long,

    var inAppTagName: String = "",
)
