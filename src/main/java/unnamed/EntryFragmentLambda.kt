/*
 * Produces one of several objects EntryFragment needs, chosen by id, and builds a new instance on
 * every call. The ids cover toolbar icon data for three buttons, a refresh that returns Unit, a
 * list of four colors and a KonfettiView. They also cover a comment-avatar preload scroll listener
 * and a listener object bound to the fragment.
 */
package unnamed

import kotlin.jvm.functions.Function0
import nl.dionsegijn.konfetti.KonfettiView
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.osnova.mvvm.fragment.entry.CommentAvatarsPreloadScrollListener
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.mvvm.fragment.entry.`EntryFragment$newCommentsLayoutListener$2$1`

class EntryFragmentLambda(
    @JvmField val fragment: EntryFragment,
    @JvmField val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (id) {
            // Ids 0, 6 and the fallback differ only in icon resource and in the
            // EntryFragmentActionLambda id (3, 4 and 6). All three use the action_text color,
            // right placement and 20 as the last argument.
            0 -> ToolbarIconItem.Data(
                2131231636,
                Color.Resource(R.color.action_text),
                ToolbarItem.Position.RIGHT,
                EntryFragmentActionLambda(fragment, 3),
                20,
            )
            1 -> {
                fragment.model.refresh(true)
                Unit
            }
            // The colors are resolved at call time in this order. requireContext throws when the
            // fragment is detached, so ids 2 and 3 work only while it is attached.
            2 -> listOf(
                fragment.requireContext().getColor(2131099848),
                fragment.requireContext().getColor(2131099845),
                fragment.requireContext().getColor(2131099846),
                fragment.requireContext().getColor(2131099847),
            )
            3 -> KonfettiView(fragment.requireContext())
            4 -> CommentAvatarsPreloadScrollListener(fragment.listAdapter, fragment.appContext)
            5 -> `EntryFragment$newCommentsLayoutListener$2$1`(fragment)
            6 -> ToolbarIconItem.Data(
                2131231634,
                Color.Resource(R.color.action_text),
                ToolbarItem.Position.RIGHT,
                EntryFragmentActionLambda(fragment, 4),
                20,
            )
            else -> ToolbarIconItem.Data(
                2131231256,
                Color.Resource(R.color.action_text),
                ToolbarItem.Position.RIGHT,
                EntryFragmentActionLambda(fragment, 6),
                20,
            )
        }
}
