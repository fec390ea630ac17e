/*
 * Turns a stored company category into the chip model shown in the list. The icon is found by
 * reflection on the generated drawable class. The chip is marked selected when its id equals the
 * given selected id.
 */
package ru.galnelio.osnova.mvvm.companies.provider

import javax.inject.Inject
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.CompanyCategoryDb
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel

class CategoryChipsListItemProvider @Inject constructor() {
    companion object {
        @JvmStatic
        fun toUiModel(categoryDb: CompanyCategoryDb, selectedCategoryId: String?): CompanyCategoryUiModel {
            // Icon drawables are looked up by name as "category_<id>"
            val iconRes = try {
                val resField = R.drawable::class.java.getField("category_${categoryDb.id}")
                // Drawable ids are static fields, so getInt reads them with a null receiver.
                resField.getInt(null)
            } catch (e: NoSuchFieldException) {
                // A category with no matching drawable gets no icon instead of failing.
                null
            }

            return CompanyCategoryUiModel(
                id = categoryDb.id,
                title = categoryDb.title,
                iconRes = iconRes,
                isSelected = categoryDb.id == selectedCategoryId
            )
        }
    }
}
