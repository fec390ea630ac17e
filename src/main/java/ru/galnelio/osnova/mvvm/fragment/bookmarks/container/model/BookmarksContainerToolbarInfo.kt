package ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * The container's toolbar: the title of the section shown and the tint of its menu icon.
 */
data class BookmarksContainerToolbarInfo(
    @StringRes val title: Int,
    @ColorRes val iconColor: Int,
)
