package unnamed

import android.view.View
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem

/**
 * Click handler of a toolbar icon: hands the clicked view to the item's listener, if it has one.
 */
class ToolbarIconClickForwarder(val kind: Int, val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        (target as ToolbarIconItem).data.listener?.invoke(view)
    }
}
