package ru.galnelio.feature_avatar.scroll

import androidx.viewpager2.widget.ViewPager2

/**
 * Registers, then binds; detach undoes these two steps in reverse order.
 */
internal fun ViewPager2.attach(avatarViewPagerCallback: AvatarViewPagerCallback) {
    registerOnPageChangeCallback(avatarViewPagerCallback)
    avatarViewPagerCallback.bindViewPager(this)
}

internal fun ViewPager2.detach(avatarViewPagerCallback: AvatarViewPagerCallback) {
    avatarViewPagerCallback.unbindViewPager()
    unregisterOnPageChangeCallback(avatarViewPagerCallback)
}
