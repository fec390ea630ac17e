package ru.galnelio.feature_post_menus.summaryBottomSheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheet

/**
 * Краткое содержание поста
 * */
@Composable
fun PostSummaryBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: PostSummaryViewModel,
    sheetState: SheetState,
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
) = SimpleBottomSheet(
    modifier = modifier,
    sheetState = sheetState,
    isVisible = isVisible,
    header = { postSummaryCaption() },
    onDismissRequest = onDismissRequest,
    body = {
        PostSummaryBottomSheetContent(
            state = viewModel.state.value,
            onRetryClick = viewModel::loadPostSummary,
        )
    },
)
