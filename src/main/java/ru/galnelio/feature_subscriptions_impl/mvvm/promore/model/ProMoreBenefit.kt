package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Each benefit pairs a title string with an icon. FEED takes its icon from the theme module's
 * resources; the rest use this module's drawables.
 */
enum class ProMoreBenefit(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    FEED(R.string.C, ru.galnelio.osnova.theme.R.drawable.B),
    INDEXING(R.string.D, R.drawable.b),
    BLOG_CHECK(R.string.z, R.drawable.i),
    SHORT_URL(R.string.E, R.drawable.d),
    ADDITIONAL_POSTS(R.string.B, R.drawable.h),
    YANDEX_METRICA(R.string.F, R.drawable.a),
    CLICKABLE_BUTTONS(R.string.A, R.drawable.c)
}
