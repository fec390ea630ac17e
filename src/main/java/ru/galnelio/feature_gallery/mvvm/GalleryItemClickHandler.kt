/*
 * Scrolls the gallery pager to the item with the clicked id and then marks that id as selected.
 * The page index is looked up by id in the view model's current item list, so it stays correct
 * after items are removed.
 */
package ru.galnelio.feature_gallery.mvvm

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.feature_gallery.mvvm.model.GalleryItem

internal class GalleryItemClickHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val viewModel: GalleryViewModel,
    private val selectedId: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(id: String) {
        // animateScrollToPage suspends until the animation ends, so selectedId changes only after
        // the pager reaches the page, and not at all if the coroutine is cancelled first.
        scope.launch {
            pagerState.animateScrollToPage(
                page = viewModel.items.value.indexOfFirst { item ->
                    when (item) {
                        is GalleryItem.ExternalImage -> item.id == id
                        is GalleryItem.ExternalVideo -> item.id == id
                    }
                },
            )
            selectedId.value = id
        }
    }
}
