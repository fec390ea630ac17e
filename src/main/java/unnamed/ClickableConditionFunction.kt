package unnamed

import androidx.compose.foundation.f
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.ui.Modifier

// Either makes a modifier clickable (type 0) or runs a context menu action and closes the session.
class ClickableConditionFunction(
    @JvmField val first: Function0<*>,
    @JvmField val second: Function0<*>?,
    @JvmField val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val modifier = p1 as Modifier
                // second may be null here and is passed through as is.
                return modifier.f(first, second)
            }
            else -> {
                val session = p1 as TextContextMenuSession
                // The action always runs before the condition is checked, even when the session
                // stays open.
                first.invoke()
                val condition = second
                // Without a condition the session is always closed.
                if (condition == null || condition.invoke() as Boolean) {
                    session.close()
                }
                return Unit
            }
        }
    }
}
