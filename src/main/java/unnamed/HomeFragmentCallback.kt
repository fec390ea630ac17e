/*
 * Responds to an event on a HomeFragment, while ignoring the invoke argument and returning Unit.
 * Type 0 asks the fragment's pager adapter to redraw all pages. Any other type sends the user to
 * the post editor, or to the global auth graph when auth reports no login.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.fragment.HomeFragment

// Either refreshes the home pager (type 0) or opens the post editor, falling back to auth when logged out.
class HomeFragmentCallback(
    @JvmField val fragment: HomeFragment,
    @JvmField val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The adapter is notified only while the fragment is not detached, and a null
                // adapter is skipped silently.
                if (!fragment.isDetached) {
                    val adapter = fragment.fragmentsAdapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            else -> {
                // auth is cast to AuthImpl, so any other implementation throws ClassCastException
                // here.
                if ((fragment.auth as AuthImpl).isLoggedIn()) {
                    // The editor destination comes from the fragment's provider, not from a fixed
                    // action.
                    val directions = fragment.postEditorNavDirectionsProvider.buildEditorDirections()
                    fragment.findNavController().navigateWithDefaultOptions(directions)
                } else {
                    fragment.findNavController().navigateWithDefaultOptions(GraphsDirections.actionGlobalAuthGraph())
                }
                return Unit
            }
        }
    }
}
