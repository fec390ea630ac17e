/*
 * Stores one set of CommentContent arguments and re-runs that composable with them when invoked
 * with a Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.galnelio.feature_comment.model.CommentUi
import ru.galnelio.feature_comment.ui.CommentContentKt

// Recompose callback of CommentContent: calls it again with the captured arguments.
class UiAction private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val flag: Boolean,
    val third: Any,
    val fourth: Any,
) : (Any?, Any?) -> Any? {
    /**
     * Always sets kind to 0, so invoke takes the CommentContent branch, with b, e, c, d and f
     * stored as first, second, flag, third and fourth.
     */
    constructor(b: Modifier, e: CommentUi, c: Boolean, d: (CommentUi) -> Unit, f: (CommentUi) -> Unit, i: Int) :
        this(0, b, e, c, d, f)


    /**
     * The receiver must be the Composer; any stored value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            CommentContentKt.CommentContent(
                first as Modifier,
                second as CommentUi,
                flag,
                third as (CommentUi) -> Unit,
                fourth as (CommentUi) -> Unit,
                receiver as Composer,
                updateChangedFlags(385),
            )
            Unit
        }
        else -> Unit
    }
}
