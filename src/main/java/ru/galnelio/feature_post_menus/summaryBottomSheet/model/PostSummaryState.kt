package ru.galnelio.feature_post_menus.summaryBottomSheet.model

import ru.galnelio.core_common.compose.list.ImmutableList

/**
 * The post summary sheet: loading, failed, or the summary's items.
 */
sealed interface PostSummaryState {
    data object Loading : PostSummaryState

    data object Error : PostSummaryState

    data class Data(val summary: ImmutableList<String>) : PostSummaryState
}
