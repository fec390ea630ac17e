/*
 * Holds what one category chip shows: title, optional icon and whether it is selected.
 */
package ru.galnelio.osnova.mvvm.companies.model

import androidx.annotation.DrawableRes

data class CompanyCategoryUiModel(
    val id: String,
    val title: String,
    @DrawableRes val iconRes: Int?,
    val isSelected: Boolean
)
