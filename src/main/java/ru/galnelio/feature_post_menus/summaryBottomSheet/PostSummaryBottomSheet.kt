package ru.galnelio.feature_post_menus.summaryBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheet

/**
 * Краткое содержание поста
 * */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostSummaryBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: PostSummaryViewModel,
    sheetState: SheetState,
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
) = SimpleBottomSheet(
    modifier = modifier,
    state = sheetState,
    open = isVisible,
    top = { dragHandle -> Column { dragHandle() } },
    onDismissed = onDismissRequest,
    content = {
        PostSummaryBottomSheetContent(
            state = viewModel.state.value,
            onRetryClick = viewModel::loadPostSummary,
        )
    },
)
