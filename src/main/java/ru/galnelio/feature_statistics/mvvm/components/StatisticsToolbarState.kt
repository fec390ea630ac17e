/*
 * Holds the toolbar's title and a subtitle that may be null.
 */
package ru.galnelio.feature_statistics.mvvm.components

import ru.galnelio.core_utils.text.Text

data class StatisticsToolbarState(
    val title: Text,
    val subtitle: Text?,
)
