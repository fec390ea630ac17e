package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ru.galnelio.core_common.compose.media.MediaItemContent
import ru.galnelio.core_common.compose.media.MediaItemState

/**
 * Mode 0 treats item as a single MediaItemState. Any other mode treats it as a list and shows only
 * its first element, while the callbacks are built from the whole list.
 */
class MediaItemBlockContent(
    private val item: Any?,
    private val flag: Boolean,
    private val onClick: (Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val mode: Int,
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * Only the Function0 part of the later casts is checked at run time. The Unit return type is
     * not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                val mediaItem = item as MediaItemState
                val composer = p2 as GapComposer
                // With p3 = 16 the mask test is false and the low bit is 0. With p3 = 1 or 17 the
                // test is true.
                if (composer.Y(p3 and 1, (p3 and 0x11) != 16)) {
                    val contentScale = ContentScale.c
                    // Cached callbacks are recreated only when their inputs change
                    val clickChanged = composer.g(onClick) or composer.i(mediaItem)
                    var clickAction = composer.T()
                    if (clickChanged || clickAction === Composer.Empty) {
                        clickAction = MediaItemStateCallback(onClick, mediaItem, 0)
                        composer.t0(clickAction)
                    }
                    // The rebuild check for the long-click callback looks at onLongClick and the
                    // item, not at onClick.
                    val longClickChanged = composer.g(onLongClick) or composer.i(mediaItem)
                    var longClickAction = composer.T()
                    if (longClickChanged || longClickAction === Composer.Empty) {
                        longClickAction = MediaItemStateCallback(onLongClick, mediaItem, 1)
                        composer.t0(longClickAction)
                    }
                    MediaItemContent(
                        Modifier,
                        mediaItem,
                        contentScale,
                        flag,
                        clickAction as Function0<Unit>,
                        longClickAction as Function0<Unit>,
                        composer,
                        454,
                        0,
                    )
                } else {
                    composer.b0()
                }
            }
            else -> {
                val list = item as List<*>
                val composer = p2 as GapComposer
                if (composer.Y(p3 and 1, (p3 and 0x11) != 16)) {
                    // An empty list throws IndexOutOfBoundsException here.
                    val firstItem = list[0] as MediaItemState
                    val contentScale = ContentScale.c
                    // Both callbacks are keyed on the whole list, not on firstItem, which matches
                    // what ListCallback receives.
                    val clickChanged = composer.g(onClick) or composer.i(list)
                    var clickAction = composer.T()
                    if (clickChanged || clickAction === Composer.Empty) {
                        clickAction = ListCallback(6, list, onClick)
                        composer.t0(clickAction)
                    }
                    val longClickChanged = composer.g(onLongClick) or composer.i(list)
                    var longClickAction = composer.T()
                    if (longClickChanged || longClickAction === Composer.Empty) {
                        longClickAction = ListCallback(7, list, onLongClick)
                        composer.t0(longClickAction)
                    }
                    MediaItemContent(
                        Modifier,
                        firstItem,
                        contentScale,
                        flag,
                        clickAction as Function0<Unit>,
                        longClickAction as Function0<Unit>,
                        composer,
                        454,
                        0,
                    )
                } else {
                    composer.b0()
                }
            }
        }
    }

}
