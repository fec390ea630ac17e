/*
 * Rating joined with its subsite; unlike DBRating, the id, category and tab fields may be null and
 * inAppUniqueTag has no default.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.entities.DBSubsite

data class RatingPOJO(
    val subsiteId: Int?,
    val position: Int?,
    val state: Int,
    val rating: String?,
    val categoryName: String?,
    val categoryId: String?,
    val tabName: String?,
    val tabTag: String?,
    val inAppUniqueTag: String,
    val subsite: DBSubsite?
)
