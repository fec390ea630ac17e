package ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model

import androidx.annotation.StringRes
import ru.galnelio.osnova.R

/**
 * order is an explicit field; here it matches declaration order, 0 to 3.
 */
enum class BookmarkType(
    val order: Int,
    @StringRes val titleId: Int,
) {
    ALL(0, R.string.bookmarks_all),
    POSTS(1, R.string.bookmarks_posts),
    COMMENTS(2, R.string.bookmarks_comments),
    REACTIONS(3, R.string.bookmarks_reactions)
}
