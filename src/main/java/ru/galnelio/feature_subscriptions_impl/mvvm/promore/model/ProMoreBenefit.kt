package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Each benefit pairs a description string with an icon. SHORTCUTS takes its icon from the theme
 * module's resources; the rest use this module's drawables.
 */
enum class ProMoreBenefit(@StringRes val descriptionResId: Int, @DrawableRes val iconResId: Int) {
    SHORTCUTS(R.string.C, ru.galnelio.osnova.theme.R.drawable.B),
    CHANGE_FEED(R.string.D, R.drawable.b),
    FEWER_ADS(R.string.z, R.drawable.i),
    COMPOSER_ICON(R.string.E, R.drawable.d),
    SUPPORT_WRITERS(R.string.B, R.drawable.h),
    READ_POSTS(R.string.F, R.drawable.a),
    THEME_COMICS(R.string.A, R.drawable.c)
}
