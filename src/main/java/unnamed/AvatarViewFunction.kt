/*
 * Creates or updates an AvatarView depending on kind: kinds 0 and 2 build a view from the Context
 * passed in and return it, and kind 1 or any other value updates the view passed in and returns
 * Unit.
 */
package unnamed

import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function1
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_avatar.view.AvatarView

class AvatarViewFunction(
    val avatar: Avatar?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val result = AvatarView(p1 as Context)
            // Kinds 0 and 1 skip the call when avatar is null, while kind 2 and the rest hand a
            // null avatar to setAvatar.
            avatar?.let { result.setAvatarKeepCurrent(it) }
            result
        }
        1 -> {
            p1 as AvatarView
            avatar?.let { p1.setAvatarKeepCurrent(it) }
            Unit
        }
        2 -> {
            val result = AvatarView(p1 as Context)
            result.setAvatar(avatar)
            result
        }
        else -> {
            p1 as AvatarView
            p1.setAvatar(avatar)
            Unit
        }
    }
}
