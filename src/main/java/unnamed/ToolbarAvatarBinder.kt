/*
 * Creates and refreshes an AvatarView for a toolbar user. Variant 0 builds the view from a
 * Context, and any other variant updates an existing view, so the same binder can serve both
 * steps.
 */
package unnamed

import android.content.Context
import ru.galnelio.feature_avatar.view.AvatarView
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUser

class ToolbarAvatarBinder(
    private val user: ToolbarUser?,
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any = when (variant) {
        0 -> invoke(p1 as Context)
        else -> invoke(p1 as AvatarView)
    }

    /**
     * With a null user, the view is returned without setAvatar being called.
     */
    private fun invoke(context: Context): AvatarView = AvatarView(context).also {
        user?.let { user -> it.setAvatar(user.avatar) }
    }

    /**
     * A null user makes this a no-op that returns Unit.
     */
    private fun invoke(view: AvatarView): Unit = user?.let { user -> view.setAvatar(user.avatar) } ?: Unit

}
