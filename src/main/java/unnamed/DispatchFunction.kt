/*
 * Runs one of four one-argument actions, each combining the stored Long with the stored object.
 * They build an achievement viewer model from a factory, dispatch a comment click at a point, run
 * a comments DAO call for an id, or move a lazy-layout item animation. The second constructor only
 * swaps the argument order, so both orders build the same instance.
 */
package unnamed

import android.graphics.Point
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.view.listitem.comment.CommentListItem

/**
 * Shared one-argument callback; [kind] selects which behaviour runs.
 */
class DispatchFunction(
    val value: Long,
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    constructor(target: Any?, value: Long, kind: Int): this(value, target, kind) {
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) { 
            0 -> {
                val it = (target as AchievementType)
                val factory = p1 as AchievementViewerViewModel.Factory
                // Kind 0 wraps value and the stored type into an Achievement param before asking
                // the factory for the view model.
                return factory.create(AchievementsFragmentParam.Achievement(value, it))
            }
            1 -> return CommentListItem.ViewHolder.dispatchClick(target as CommentListItem.Listener, value, p1 as Point)
            2 -> return CommentsDao_Impl.executeForId(value, target as CommentsDao_Impl, p1 as SQLiteConnection)
            else -> {
                val animation = target as LazyLayoutItemAnimation
                val animatable = p1 as Animatable<*, *>
                // Pairs the a component of the animatable's current offset with value as the new
                // offset. It then passes that offset to h and invokes c afterwards.
                val offset = IntOffset.c((animatable.d() as IntOffset).a, value)
                animation.h(offset)
                animation.c.invoke()
                return Unit
            }
        }
    }
}
