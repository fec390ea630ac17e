package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Each tier carries the string resource used as its title.
 */
enum class ProMoreType(@StringRes val titleRes: Int) {
    PRO(R.string.I),
    PRO_MAX(R.string.H)
}
