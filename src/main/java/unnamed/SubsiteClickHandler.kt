/*
 * Routes subsite screen callbacks by a fixed code: code 0 calls onGiftPlusSentSuccess on the view
 * model only when the Boolean argument is true, code 1 passes the clicked view's position as a
 * Point, and any other code navigates up.
 */
package unnamed

import android.graphics.Point
import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.mvvm.subsite.onGiftPlusSentSuccess
import ru.galnelio.osnova.mvvm.subsite.onMenuClick

class SubsiteClickHandler(
    @JvmField val fragment: SubsiteFragment,
    @JvmField val actionId: Int
) : Function1<Any?, Any> {
    override fun invoke(args: Any?): Any {
        return when (actionId) {
            0 -> {
                val isGiftPlusSent = args as Boolean
                if (isGiftPlusSent) {
                    fragment.viewModel.onGiftPlusSentSuccess()
                }
                Unit
            }
            1 -> {
                val view = args as View
                // Point takes ints, so view.x and view.y are truncated toward zero, e.g. 12.9
                // becomes 12.
                fragment.viewModel.onMenuClick(Point(view.x.toInt(), view.y.toInt()))
                Unit
            }
            else -> {
                fragment.findNavController().navigateUp();
                Unit
            }
        }
    }
}
