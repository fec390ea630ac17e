package unnamed

import ru.galnelio.core_utils.style.StringStyle
import kotlin.ranges.IntRange

class DaoAction(
    val delta: Int,
    val text: String,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Secondary constructor taking text first. It has no clash with the primary because the first
     * two parameter types are swapped.
     */
    constructor(text: String, delta: Int, kind: Int) : this(delta, text, kind)

    /**
     * kind picks the branch: 2 builds a link style over the received range with text and delta;
     * any other kind does nothing. A receiver of the wrong type throws ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        2 -> StringStyle.Link(receiver as IntRange, text, delta)
        else -> Unit
    }
}
