package ru.galnelio.core_utils.navigation

/**
 * Builds the navigation data of app screens for features that cannot name the screens themselves.
 */
interface NavigationProvider {

    /** The screen of the post with [postId]. */
    fun postData(postId: Long): ScreenData
}
