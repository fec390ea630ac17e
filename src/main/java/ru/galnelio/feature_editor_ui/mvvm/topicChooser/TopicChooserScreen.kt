/*
 * Renders a topic picker: a toolbar whose middle and end slots depend on the toolbar state, above
 * a lazy list whose body depends on the loading state. TopicChooserScreen collects both states
 * from the view model and passes them, with callbacks, into TopicChooserContent. Search edits and
 * toolbar taps go back to the view model, while the id of a picked topic goes to the caller's
 * onChosen. The search text is kept locally in the composable and mirrored to the view model on
 * each change. The list scrolls back to the top whenever a new Ready state arrives.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextFieldItem
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItem
import androidx.compose.foundation.lazy.LazyItemScope
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.FillParentTextPlaceholder
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.TopicItem
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserState
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.model.TopicChooserToolbarState
import unnamed.backgroundColor
import unnamed.themeColor

@Composable
internal fun TopicChooserContent(
    modifier: Modifier = Modifier,
    state: TopicChooserState,
    toolbarState: TopicChooserToolbarState,
    onSearchChanged: (String) -> Unit,
    onTopicChosen: (Long) -> Unit,
    onClearSearch: () -> Unit,
    onBackClicked: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.backgroundColor)
    ) {
        // Plain remember keeps the query across recompositions but not across configuration
        // changes. Switching the toolbar back to Idle does not clear it here, so any earlier text
        // reappears when a search state returns.
        val searchQuery = remember { mutableStateOf("") }

        // These references tie the list's top to the toolbar's bottom, so the list takes whatever
        // height the toolbar leaves.
        val (content, toolbar) = createRefs()

        SimpleToolbarWithSlots(
            modifier = Modifier
                .constrainAs(toolbar) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                    // Together with centering on the parent, fillToConstraints stretches the
                    // toolbar to the parent's full width.
                    width = Dimension.fillToConstraints
                },
            primary = {
                ToolbarIconItem(
                    icon = R.drawable.ic_arrow_back,
                    tint = AppTheme.themeColor,
                    onClick = onBackClicked
                )
            },
            secondary = {
                when (toolbarState) {
                    TopicChooserToolbarState.Idle.INSTANCE -> {
                        ToolbarTextItem(text = Text.Resource(R.string.feature_editor_ui_topic_chooser_header))
                    }

                    TopicChooserToolbarState.Search.INSTANCE,
                    TopicChooserToolbarState.SearchFilled.INSTANCE -> {
                        // The field shows the local query and asks for focus. Each keystroke
                        // updates the local value first, then reports the same text to the view
                        // model.
                        ToolbarTextFieldItem(
                            value = searchQuery.value,
                            text = Text.Resource(R.string.feature_editor_ui_desription),
                            requestFocus = true,
                            onTextChanged = {
                                searchQuery.value = it
                                onSearchChanged(it)
                            }
                        )
                    }
                }
            },
            tertiary = {
                when (toolbarState) {
                    TopicChooserToolbarState.Idle.INSTANCE -> {
                        // In Idle, this search icon calls onClearSearch, which TopicChooserScreen
                        // wires to the view model's onSearchClicked.
                        ToolbarIconItem(
                            icon = R.drawable.ic_search,
                            tint = AppTheme.themeColor,
                            onClick = onClearSearch
                        )
                    }

                    // While searching with no text, the end slot stays empty, so no cancel button
                    // is shown.
                    TopicChooserToolbarState.Search.INSTANCE -> Unit

                    TopicChooserToolbarState.SearchFilled.INSTANCE -> {
                        ToolbarIconItem(
                            icon = R.drawable.ic_cancel,
                            tint = AppTheme.themeColor,
                            onClick = {
                                searchQuery.value = ""
                                onSearchChanged("")
                            }
                        )
                    }
                }
            }
        )

        val listState = rememberLazyListState()

        // The effect restarts whenever state changes by equality. For example, going from Ready
        // with one list to Ready with another jumps to item 0. Loading, Empty and Error leave the
        // scroll position as it is.
        LaunchedEffect(state) {
            if (state is TopicChooserState.Ready) {
                listState.scrollToItem(0)
            }
        }

        LazyColumn(
            modifier = Modifier
                .padding(top = 8.dp)
                .constrainAs(content) {
                    centerHorizontallyTo(parent)
                    top.linkTo(toolbar.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            state = listState,
            content = {
                when (state) {
                    is TopicChooserState.Empty -> {
                        // Each non-Ready state renders one item that fills the list's viewport
                        // instead of rows.
                        item { TopicChooserEmptyComponent() }
                    }

                    is TopicChooserState.Error -> {
                        item { TopicChooserErrorComponent() }
                    }

                    is TopicChooserState.Loading -> {
                        item { TopicChooserLoadingComponent() }
                    }

                    is TopicChooserState.Ready -> {
                        // Keying by topic id keeps each row's identity stable when filtering
                        // reorders the list. Ids must be unique, since LazyColumn rejects
                        // duplicate keys.
                        items(
                            items = state.items.items,
                            key = { topic -> topic.id }
                        ) { topic ->
                            TopicItem(
                                Modifier,
                                topic.imageUrl,
                                topic.label,
                                topic.isSelected,
                                AppTheme.themeColor,
                                { onTopicChosen(topic.id) }
                            )
                        }
                    }
                }
            }
        )
    }
}

@Composable
internal fun TopicChooserScreen(
    viewModel: TopicChooserViewModel,
    onBackClicked: () -> Unit,
    onChosen: (Long) -> Unit,
) {
    Surface {
        // collectAsState with no initial value starts from the flow's current value, so the first
        // frame already shows a real state.
        val state by viewModel.stateFlow.collectAsState()
        val toolbarState by viewModel.toolbarStateFlow.collectAsState()

        TopicChooserContent(
            state = state,
            toolbarState = toolbarState,
            onSearchChanged = viewModel::onSearchQueryChanged,
            onTopicChosen = onChosen,
            onClearSearch = viewModel::onSearchClicked,
            onBackClicked = onBackClicked
        )
    }
}

// Shown instead of the list when no topic matches.
@Composable
private fun LazyItemScope.TopicChooserEmptyComponent() {
    // fillParentMaxSize sizes the placeholder to the LazyColumn's viewport, not to its content.
    FillParentTextPlaceholder(Modifier.fillParentMaxSize(), Text.Resource(R.string.topic_chooser_empty))
}

// Shown instead of the list when the topics could not be loaded.
@Composable
private fun LazyItemScope.TopicChooserErrorComponent() {
    FillParentTextPlaceholder(Modifier.fillParentMaxSize(), Text.Resource(R.string.topic_chooser_error))
}

/**
 * Fills the list viewport with a loader while the topics are being fetched.
 */
@Composable
private fun LazyItemScope.TopicChooserLoadingComponent() {
    FillParentLoader(Modifier.fillParentMaxSize())
}
