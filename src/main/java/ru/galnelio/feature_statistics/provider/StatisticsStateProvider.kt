/*
 * Turns a StatisticsModel into the statistics screen's list of items. provide passes every metric
 * through three mappers, each returning null when its source field is absent: totals become
 * overview entries, graph values become graphs sorted by type order, and top opens become post
 * lists. The result holds the overview first, then each graph followed by the first top-opens
 * block of the same type. A top-opens block whose type has no graph is not added. Dates are
 * formatted in the Russian locale.
 */
package ru.galnelio.feature_statistics.provider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import android.text.Html
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_model.statistics.MetricModel
import ru.galnelio.core_model.statistics.StatisticsModel
import ru.galnelio.core_utils.datetime.ktx.formatDate
import ru.galnelio.core_utils.text.createText
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.GraphState
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewState
import ru.galnelio.feature_statistics.mvvm.components.MetricState
import ru.galnelio.feature_statistics.mvvm.components.TopOpensState
import ru.galnelio.feature_statistics.mvvm.model.MetricType
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState

class StatisticsStateProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    // Rounds the largest value up to 1, 2, 2.5, 5 or 10 times a power of ten.
    private fun computeNiceStep(values: List<Double>): Int {
        // An empty list gives a step of 0. Example: a max of 340 gives base 100, ratio 3.4, a step factor
        // of 5 and a step of 500.
        val maxVal = values.maxOrNull() ?: return 0
        val baseExp = floor(log10(maxVal))
        val baseMagnitude = 10.0.pow(baseExp)
        val niceMagnitude = maxVal / baseMagnitude

        val stepMagnitude = when {
            niceMagnitude <= 1.0 -> 1.0
            niceMagnitude <= 2.0 -> 2.0
            niceMagnitude <= 2.5 -> 2.5
            niceMagnitude <= 5.0 -> 5.0
            else -> 10.0
        }
        // For maxima below 1 the product is a fraction and toInt truncates it. For example, a max
        // of 0.3 gives base 0.1, ratio 3, a step of 0.5 and a result of 0.
        return (stepMagnitude * baseMagnitude).toInt()
    }

    private fun makeTimeLabels(timeStamps: List<Long>): ImmutableList<String> {
        // Keeps four evenly spaced timestamps, first and last included.
        val availableTimestamps = if (timeStamps.size > 4) {
            // Example: 10 timestamps give a step of 3.0 and indices 0, 3, 6, 9. Four or fewer
            // timestamps are used as they are.
            val step = (timeStamps.size - 1) / 3f
            (0 until 4).map { index -> timeStamps[(index * step).toInt()] }
        } else {
            timeStamps
        }

        val labels = availableTimestamps.map { timeStamp ->
            formatDate(timeStamp, pattern = "d MMM")
                .replace(".", "")
        }

        return labels.toImmutableList()
    }

    private fun formatDate(timeStamp: Long, pattern: String): String {
        return formatDate(timeStamp, pattern, Locale("ru", "RU"))
    }

    private fun toGraphState(metric: MetricModel): GraphState? {
        val models = metric.graphValues ?: return null
        // Negative values are clamped to 0, so the plotted data never goes below the bottom y
        // label.
        val values = models.map { it.value.toDouble().coerceAtLeast(0.0) }
        val dates = models.map { formatDate(it.timestamp, pattern = "d MMMM") }

        val step = computeNiceStep(values)
        // Integer division, so a step of 5 gives labels 0, 2, 5.
        val yLabels = ImmutableList.of(0, step / 2, step)

        val timeStamps = models.map { it.timestamp }
        val xLabels = makeTimeLabels(timeStamps)

        return GraphState(
            type = MetricType.fromValue(metric.type),
            title = createText(metric.title),
            xLabels = xLabels,
            yLabels = yLabels,
            values = ImmutableList(values.zip(dates)),
        )
    }

    private fun toMetricState(metric: MetricModel): MetricState? {
        val value = metric.total ?: return null
        val delta = when {
            metric.delta == 0 -> MetricState.Delta.None
            // The magnitude goes into Negative, so the type carries the sign and the value is
            // always positive.
            metric.delta < 0 -> MetricState.Delta.Negative(value = abs(metric.delta))
            else -> MetricState.Delta.Positive(metric.delta)
        }

        return MetricState(
            title = createText(metric.title.lowercase()),
            total = value,
            delta = delta,
        )
    }

    private fun toTopOpensState(metric: MetricModel): TopOpensState? {
        val models = metric.topOpens ?: return null
        val items = models.map { opens ->
            val title = opens.title?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }?.toString() ?: context.getString(
                R.string.label_post_by_date,
                formatDate(opens.date, pattern = "dd.MM.yyyy")
            )

            TopOpensState.Item(
                id = opens.id,
                title = title,
                count = opens.opens,
            )
        }

        return TopOpensState(
            type = MetricType.fromValue(metric.type),
            title = Text.Resource(R.string.header_popular_posts),
            posts = items.toImmutableList(),
        )
    }

    fun provide(data: StatisticsModel): StatisticsState.Content {
        val metricOverview = data.metrics
            .mapNotNull { toMetricState(it) }
            .let { MetricOverviewState(metrics = it.toImmutableList()) }

        val graphs = data.metrics
            .mapNotNull { toGraphState(it) }
            .sortedBy { it.type.order }

        val topOpens = data.metrics
            .mapNotNull { toTopOpensState(it) }

        val items = buildList {
            // Keys are a fixed prefix plus the type key. They stay distinct only while each type
            // appears once among the graphs.
            add(StatisticsItem.Overview("overview", metricOverview))
            graphs.forEach { graph ->
                add(StatisticsItem.Graph("graph-" + graph.type.key, graph))

                topOpens
                    .find { it.type == graph.type }
                    ?.let { add(StatisticsItem.TopOpens("topOpens-" + graph.type.key, it)) }
            }
        }

        return StatisticsState.Content(items.toImmutableList())
    }

    private companion object
}
