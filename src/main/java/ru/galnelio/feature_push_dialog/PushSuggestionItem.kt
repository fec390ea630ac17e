package ru.galnelio.feature_push_dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the push suggestion sheet shows for one suggestion type: its title and picture.
 */
data class PushSuggestionItem(
    @StringRes val title: Int,
    @DrawableRes val image: Int,
)
