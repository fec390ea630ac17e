/*
 * Renders the body of a bottom sheet that shows a post summary in one of three states: loading,
 * error with retry, or loaded data. The state is matched once per composition, and only the
 * matching branch's content is emitted. The retry callback is passed straight to the error
 * placeholder. Loaded data becomes a title, a scrollable bulleted list of summary items and a
 * disclaimer that stays below the list.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.FillParentRetryPlaceholder
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.core_theme.subhead
import ru.galnelio.feature_post_menus.R
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryState

/**
 * Body of the post summary sheet for the given state; retrying calls onRetryClick.
 */
@Composable
fun PostSummaryBottomSheetContent(
    state: PostSummaryState,
    onRetryClick: () -> Unit,
) {
        run {
            Box {

                // The when is exhaustive over the three states, so a newly added PostSummaryState
                // subtype will not compile here until it gets a branch.
                when (state) {
                    PostSummaryState.Loading -> {
                        // Loading and error both get a fixed 250dp height, so the sheet has a set
                        // size before any data arrives.
                        FillParentLoader(
                            modifier = Modifier
                                .height(250.dp)
                        )
                    }
                    PostSummaryState.Error -> {
                        // Centering uses BoxScope.align from the surrounding Box; the loader
                        // branch does not align its placeholder.
                        FillParentRetryPlaceholder(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .height(250.dp),
                            onRetry = onRetryClick
                        )
                    }
                    is PostSummaryState.Data -> {
                        state.let { data ->
                            Column {
                                Text(
                                    text = stringResource(id = R.string.feature_post_menus_post_summary_title),
                                    modifier = Modifier
                                        .padding(start = 16.dp),
                                    color = AppTheme.colorScheme.textPrimary,
                                    style = mediumTitleMedium
                                )

                                Spacer(modifier = Modifier.height(20.dp))

                                // The weight is applied after the title, spacer and disclaimer are
                                // measured, so the list gets only the leftover height. With fill =
                                // false, a short list takes just its own height, while a long list
                                // is capped and scrolls, keeping the disclaimer on screen beneath
                                // it.
                                Column(
                                    modifier = Modifier
                                        .weight(1f, fill = false)
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.spacedBy(20.dp)
                                ) {
                                    // spacedBy puts 20dp only between rows, not before the first
                                    // or after the last. An empty items list emits no rows,
                                    // leaving the title and disclaimer alone.
                                    data.summary.items.forEach {
                                        Row {
                                            // Marker box is one text line high so the dot lines up with the first line
                                            Box(
                                                modifier = Modifier
                                                    .width(26.dp)
                                                    .height(mediumTitle.lineHeightInDp())
                                            ) {
                                                // Modifier order matters here: the padding comes
                                                // before background and size, so the filled circle
                                                // is exactly 6dp and sits inside the padding. In the
                                                // 26dp box the dot spans 16 to 22dp from the left.
                                                // The 2dp top padding makes the padded element 8dp
                                                // tall, which moves the dot 1dp below the line's
                                                // vertical center.
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterEnd)
                                                        .padding(top = 2.dp, end = 4.dp)
                                                        .background(
                                                            AppTheme.colorScheme.textPrimary,
                                                            CircleShape
                                                        )
                                                        .size(6.dp)
                                                )
                                            }
                                            // The start padding adds to the dot's 4dp end padding,
                                            // giving 12dp between the dot and the text.
                                            // fillMaxWidth lets long items wrap under their own
                                            // first line instead of under the marker.
                                            Text(
                                                it,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(start = 8.dp, end = 16.dp),
                                                style = mediumTitle.copy(
                                                    color = AppTheme.colorScheme.textPrimary
                                                )
                                            )
                                        }
                                    }
                                }
                                // This text sits outside the scrolling column, so it does not
                                // scroll with the items. Its 26dp bottom padding is the sheet's
                                // bottom gap in the data state.
                                Text(
                                    text = stringResource(id = R.string.main_summary_disclaimer),
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 2.dp,
                                        bottom = 26.dp
                                    ),
                                    color = AppTheme.colorScheme.textSecondary,
                                    style = subhead
                                )
                            }
                        }
                    }
                }
            }
        }
    }
