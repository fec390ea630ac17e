/*
 * Builds the statistics toolbar from a StatisticsToolbarState: a back arrow button that calls
 * onBackClicked, then a two-line block with the title in the small title style above the optional
 * subtitle. Both slot lambdas are passed to SimpleToolbarWithSlots by position, so swapping them
 * swaps which slot each fills.
 */
@file:JvmName("StatisticsToolbarStateKt")

package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.smallTitle

@Composable
internal fun StatisticsToolbar(
    modifier: Modifier = Modifier,
    state: StatisticsToolbarState,
    onBackClicked: () -> Unit,
) {
    SimpleToolbarWithSlots(
        modifier = modifier,
        {
            IconButton(onClick = onBackClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        {
            ThumbWithTwoLines(
                firstLine = state.title,
                firstLineStyle = smallTitle,
                secondLine = state.subtitle,
            )
        },
    )
}
