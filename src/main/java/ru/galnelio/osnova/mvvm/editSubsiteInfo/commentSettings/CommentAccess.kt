/*
 * Lists the comment access levels, from everyone down to no one, each paired with the string
 * resource used as its label.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings

import androidx.annotation.StringRes

import ru.galnelio.osnova.R

enum class CommentAccess(@StringRes val textRes: Int) {
    ALL(R.string.comment_access_all),
    ONLY_FOLLOWERS(R.string.comment_access_only_followers),
    ONLY_PLUS(R.string.comment_access_only_plus),
    WITH_DONATION(R.string.comment_access_with_donation),
    NO_ONE(R.string.comment_access_no_one)
}
