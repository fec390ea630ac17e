/*
 * Holds a category's string id and title, with a sort order that defaults to zero.
 */
package ru.galnelio.osnova.db.entities

data class CompanyCategoryDb(
    val id: String,
    val title: String,
    val sortOrder: Int = 0
)
