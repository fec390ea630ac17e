/*
 * Flattens one rating tab into database rows. Each item of each category becomes a DBRating that
 * also carries the tab's name and tag and its category's name and id, so rows can be grouped again
 * without the nested structure.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.osnova.db.entities.DBRating
import ru.galnelio.osnova.sdk.model.Rating

class RatingTabMapper @Inject constructor() : Mapper<Rating.Tab, List<DBRating>> {
    override fun convert(data: Rating.Tab): List<DBRating> {
        val items = mutableListOf<DBRating>()

        // Output order follows the categories, then the items within each; a tab with no
        // categories or items gives an empty list.
        data.categories.forEach { category ->
            category.items.forEach {
                items.add(DBRating(
                    it.subsiteId,
                    it.position,
                    it.state,
                    it.rating,

                    tabName = data.name,
                    categoryName = category.categoryName,

                    tabTag = data.tag,
                    categoryId = category.categoryId
                ))
            }
        }

        return items
    }
}
