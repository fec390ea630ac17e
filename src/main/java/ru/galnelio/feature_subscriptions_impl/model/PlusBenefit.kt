/*
 * Each benefit pairs a string resource for its text with a drawable for its icon; moving an entry
 * changes its ordinal and its place in the enum's entries.
 */
package ru.galnelio.feature_subscriptions_impl.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * What Plus gives, in the order the benefit list shows it.
 */
enum class PlusBenefit(@StringRes val descriptionResId: Int, @DrawableRes val iconResId: Int) {
    BADGES(R.string.plus_benefit_badges, R.drawable.ic_plus_benefit_badges),
    UNLIMITED_PINNED_POSTS(R.string.plus_benefit_unlimited_pinned_posts, R.drawable.ic_plus_benefit_pinned_posts),
    ANIMATED_AVATAR(R.string.plus_benefit_animated_avatar, R.drawable.ic_plus_benefit_animated_avatar),
}
