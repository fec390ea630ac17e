/*
 * Lists bookmark categories, each pairing an explicit position number with a string resource for
 * its title.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model

import androidx.annotation.StringRes
import ru.galnelio.osnova.R

enum class BookmarkType(
    val order: Int,
    @StringRes val titleId: Int,
) {
    ALL(0, R.string.J0),
    POSTS(1, R.string.L0),
    COMMENTS(2, R.string.K0),
    REACTIONS(3, R.string.M0)
}
