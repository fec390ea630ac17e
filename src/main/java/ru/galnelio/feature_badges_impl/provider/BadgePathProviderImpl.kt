/*
 * Maps a badge id to <cacheDir>/badges/<id>.png; it only builds the string and creates no file or
 * folder.
 */
package ru.galnelio.feature_badges_impl.provider

import android.content.Context

import ru.galnelio.feature_badges.provider.BadgePathProvider

internal class BadgePathProviderImpl(
    private val context: Context
) : BadgePathProvider {

    override fun getBadgePath(badgeId: String): String {
        val path = context.cacheDir.absolutePath + "/badges"
        return "$path/$badgeId.png"
    }
}
