/*
 * Holds one selectable pro type option: its type, display name and selected flag.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import ru.galnelio.core_utils.text.Text

internal data class ProMoreTypeOptionState(
    val type: ProMoreType,
    val name: Text,
    val isSelected: Boolean
)
