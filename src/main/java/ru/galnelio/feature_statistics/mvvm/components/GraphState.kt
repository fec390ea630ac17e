/*
 * Holds one metric graph's data: its type and title, x and y axis labels, and plotted numbers each
 * paired with a string.
 */
package ru.galnelio.feature_statistics.mvvm.components

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.mvvm.model.MetricType

data class GraphState(
    val type: MetricType,
    val title: Text,
    val xLabels: ImmutableList<String>,
    val yLabels: ImmutableList<Int>,
    val values: ImmutableList<Pair<Double, String>>,
)
