/*
 * Rating row for one subsite within a category tab; only subsiteId and the category and tab fields
 * need values.
 */
package ru.galnelio.osnova.db.entities

data class DBRating(
    val subsiteId: Int,
    val position: Int? = null,
    val state: Int = 0,
    val rating: String? = null,
    val categoryName: String,
    val categoryId: String,
    val tabName: String,
    val tabTag: String,
    var inAppTagName: String = "default",
    var inAppUniqueTag: String = "",
)
