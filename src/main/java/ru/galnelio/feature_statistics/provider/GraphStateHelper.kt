/*
 * Builds a chart state from timestamped values: negatives become zero, each value is paired with a
 * day-and-month key, the y-axis gets zero, half and a rounded-up maximum, and the x-axis gets at
 * most four short dates; null means no chart.
 */
package ru.galnelio.feature_statistics.provider

import java.util.Locale
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_model.statistics.GraphValueModel
import ru.galnelio.core_utils.datetime.ktx.formatDate
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.mvvm.components.GraphState
import ru.galnelio.feature_statistics.mvvm.model.MetricType

object GraphStateHelper {

    fun createGraphState(
        type: MetricType,
        text: Text,
        values: List<GraphValueModel>,
    ): GraphState? {
        if (values.size < 2) return null

        // Negative values are clamped to zero
        val clampedValues = values.map { it.value.toDouble().takeUnless { value -> value < 0 } ?: 0.0 }

        val keys = values.map { format(it.timestamp, "d MMMM") }

        val maxValue = clampedValues.maxOrNull() ?: 0.0
        // Rounds the maximum up to the next 1, 2, 2.5, 5 or 10 step of its order of magnitude
        val maxValueLabel = maxValue.takeUnless { it <= 0 }?.let {
            val power = floor(log10(it))
            val base = 10.0.pow(power)

            val normalized = it / base
            // For a max of 340: power 2, base 100, normalized 3.4, so niceHigh is 5.0 and the
            // label 500.
            val niceHigh = when {
                normalized <= 1.0 -> 1.0
                normalized <= 2.0 -> 2.0
                normalized <= 2.5 -> 2.5
                normalized <= 5.0 -> 5.0
                else -> 10.0
            }

            // Maxima below one truncate here, e.g. 0.3 rounds up to 0.5 and toInt yields a top
            // label of 0.
            niceHigh * base
        }?.toInt() ?: return null

        // Integer division floors the midpoint, so a top of 25 gives 12.
        val labels = ImmutableList(listOf(0, (maxValueLabel / 2), maxValueLabel))

        // More than four dates are reduced to four evenly spaced ones, the last one included
        val dates = values.map { it.timestamp }.takeIf { timestamps -> timestamps.size > 4 }?.let { timestamps ->
            val step = (timestamps.size - 1) / 3f
            (0 until 4).map {
                // With 10 timestamps the step is 3.0, picking indices 0, 3, 6 and 9.
                timestamps[(it * step).toInt()]
            }
        } ?: values.map { it.timestamp }

        // Dots in the short month form are removed from each label.
        val xLabels = ImmutableList.from(dates.map { format(it, "d MMM").replace(".", "") })

        return GraphState(
            type = type,
            title = text,
            xLabels = xLabels,
            yLabels = labels,
            values = ImmutableList(clampedValues.zip(keys)),
        )
    }

    fun format(timestamp: Long, pattern: String): String {
        // Every date is formatted with the fixed ru-RU locale.
        return formatDate(timestamp, pattern, Locale("ru", "RU"))
    }
}
