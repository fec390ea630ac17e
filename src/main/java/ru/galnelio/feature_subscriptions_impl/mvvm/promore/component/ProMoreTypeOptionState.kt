/*
 * Immutable input for one tier row: display name, formatted price, selection flag and the tier
 * reported on tap.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component

import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType

data class ProMoreTypeOptionState(
    val name: Text,
    val price: String,
    val isSelected: Boolean,
    val type: ProMoreType
)
