/*
 * Holds the badge icon's screen position and pixel size, which are used to place the badge popup.
 */
package ru.galnelio.feature_badges.delegate.ktx

import android.graphics.Point

data class ChangeBadgePopupData(
    val badgeIconPosition: Point,
    val badgeIconWidth: Int,
    val badgeIconHeight: Int
)
