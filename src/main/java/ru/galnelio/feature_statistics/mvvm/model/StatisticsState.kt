package ru.galnelio.feature_statistics.mvvm.model

import androidx.compose.runtime.Stable
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text

/**
 * What a statistics screen shows below its toolbar: a loader, a message, or the list of items.
 */
@Stable
sealed interface StatisticsState {
    data object Loading : StatisticsState

    data class Empty(val text: Text) : StatisticsState

    data class Content(val items: ImmutableList<StatisticsItem>) : StatisticsState
}
