/*
 * Holds a record with a Long id that defaults to 0, a type string and a string payload.
 */
package ru.galnelio.osnova.db.entities

data class AndropovDb(
    val id: Long = 0,
    val type: String,
    val dataBlob: String
)
