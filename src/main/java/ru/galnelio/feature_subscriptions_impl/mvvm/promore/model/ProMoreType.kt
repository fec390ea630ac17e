package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Each tier carries the string resource used as its name.
 */
enum class ProMoreType(@StringRes val nameResId: Int) {
    Reader(R.string.I),
    Creator(R.string.H)
}
