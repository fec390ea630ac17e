/*
 * Packages a post summary bottom sheet as a value that is itself a composable function taking a
 * sheet state, an opened flag and a dismiss callback. Holders can store it and invoke it later.
 * The `PostSummaryParam` given at construction reaches the view model through a Hilt assisted
 * factory.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryBottomSheet
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryViewModel
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam

@OptIn(ExperimentalMaterial3Api::class)
class SummarySheetContent(
  private val param: PostSummaryParam,
) : @Composable (SheetState, Boolean, () -> Unit) -> Unit {
  @Composable
  override fun invoke(
    sheetState: SheetState,
    opened: Boolean,
    onDismiss: () -> Unit
  ) {
    // Hilt runs `creationCallback` only when it creates a new view model, so a view model already
    // stored for the same owner keeps the param it was first built with.
    PostSummaryBottomSheet(
      viewModel = hiltViewModel<PostSummaryViewModel, PostSummaryViewModel.Factory>(
        creationCallback = { factory -> factory.create(param) }
      ),
      sheetState = sheetState,
      opened = opened,
      onClosed = onDismiss,
    )
  }
}
