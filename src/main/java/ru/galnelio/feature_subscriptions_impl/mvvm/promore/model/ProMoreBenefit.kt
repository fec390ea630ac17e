package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Each benefit pairs a description string with an icon.
 */
enum class ProMoreBenefit(@StringRes val descriptionResId: Int, @DrawableRes val iconResId: Int) {
    SHORTCUTS(R.string.pro_more_benefit_shortcuts, R.drawable.ic_pro_more_benefit_shortcuts),
    CHANGE_FEED(R.string.pro_more_benefit_change_feed, R.drawable.ic_pro_more_benefit_change_feed),
    FEWER_ADS(R.string.pro_more_benefit_fewer_ads, R.drawable.ic_pro_more_benefit_fewer_ads),
    COMPOSER_ICON(R.string.pro_more_benefit_composer_icon, R.drawable.ic_pro_more_benefit_composer_icon),
    SUPPORT_WRITERS(R.string.pro_more_benefit_support_writers, R.drawable.ic_pro_more_benefit_support_writers),
    READ_POSTS(R.string.pro_more_benefit_read_posts, R.drawable.ic_pro_more_benefit_read_posts),
    THEME_COMICS(R.string.pro_more_benefit_theme_comics, R.drawable.ic_pro_more_benefit_theme_comics)
}
