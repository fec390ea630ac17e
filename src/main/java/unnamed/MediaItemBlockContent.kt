package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ru.galnelio.core_common.compose.media.MediaItemContent
import ru.galnelio.core_common.compose.media.MediaItemState

/**
 * Content of one media item in a comment: the item fitted into its box. A click hands the item to
 * onClick, a click on its cancel card hands it to onLongClick.
 */
class MediaItemBlockContent(
    private val item: Any?,
    private val flag: Boolean,
    private val onClick: (Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val mode: Int,
) : Function3<BoxScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        (content as Function3<BoxScope, Composer, Int, Unit>).invoke(p1, p2, p3)
    }

    private val content: @Composable BoxScope.() -> Unit = {
        val mediaItem = item as MediaItemState
        // The callbacks are remembered and rebuilt only when their inputs change.
        val clickAction = remember(onClick, mediaItem) { { onClick(mediaItem) } }
        val longClickAction = remember(onLongClick, mediaItem) { { onLongClick(mediaItem) } }
        MediaItemContent(
            modifier = Modifier,
            state = mediaItem,
            contentScale = ContentScale.Fit,
            enabled = flag,
            onItemClicked = clickAction,
            onCancelClicked = longClickAction,
        )
    }
}
