/*
 * Holds a benefit row's title and icon; color, if set, tints only drawable icons.
 */
package ru.galnelio.feature_subscriptions_impl.component

import androidx.annotation.ColorRes
import ru.galnelio.core_utils.text.Text

data class PlusBenefitItemState(
    val title: Text.Resource,
    val iconContent: IconContent,
    @ColorRes val color: Int?
)
