/*
 * Holds many unrelated one-argument functions in one class, and kind, fixed at construction, picks
 * the branch each invoke runs. Branches cover semantics blocks, WebView teardown, DAO calls on an
 * SQLiteConnection, key and id extraction, navigation transitions and unwrapping a context.
 * Several only check the argument's type and return Unit. Any kind above 27 falls through to
 * BlocksDao_Impl.clearBlocks. A wrong argument type throws ClassCastException, except where the
 * cast is nullable and the argument is null.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.sqlite.SQLiteConnection
import coil3.compose.AsyncImagePainter
import ru.galnelio.core_utils.navGraph.slideInDefault
import ru.galnelio.core_utils.navGraph.slideOutDefault
import ru.galnelio.feature_achievements.model.AchievementUi
import ru.galnelio.osnova.db.dao.AttachesDao_Impl
import ru.galnelio.osnova.db.dao.BadgesDao_Impl
import ru.galnelio.osnova.db.dao.BlocksDao_Impl
import ru.galnelio.osnova.db.dao.achievements.AchievementDao_Impl
import ru.galnelio.osnova.db.entities.DBSubsite

class LambdaSwitch(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { p1 as SemanticsPropertyReceiver?; Unit }
            1 -> { p1 as SemanticsPropertyReceiver?; Unit }
            // Kind 2 returns Unit once the WebView is destroyed, so callers get no value back.
            2 -> (p1 as WebView).destroy()
            3 -> AchievementDao_Impl.executeQuery(p1 as SQLiteConnection)
            4 -> AchievementDao_Impl.executeStatement(p1 as SQLiteConnection)
            5 -> p1 as Int
            6 -> (p1 as AchievementUi).stableId
            7 -> (p1 as AnimatedContentTransitionScope<*>).slideInDefault()
            8 -> { p1 as AnimatedContentTransitionScope<*>; EnterExitTransitionKt.d(null, 3) }
            9 -> { p1 as AnimatedContentTransitionScope<*>; EnterExitTransitionKt.c(null, 3) }
            10 -> (p1 as AnimatedContentTransitionScope<*>).slideOutDefault()
            // Kind 11 goes up only one level: a Context that is not a ContextWrapper gives null,
            // not itself.
            11 -> ((p1 as Context) as? ContextWrapper)?.baseContext
            12 -> { p1 as SurfaceView?; Unit }
            13 -> { p1 as Long; Unit }
            14 -> { p1 as Long; Unit }
            15 -> { p1 as View; Unit }
            16 -> { p1 as View; Unit }
            17 -> { p1 as View; Unit }
            18 -> { p1 as View; Unit }
            // Kind 19 ignores the index and always returns 0L.
            19 -> { p1 as Int; 0L }
            // Kind 20 also gives true for null, since null is never a ParagraphStyle.
            20 -> (p1 as AnnotatedString.Annotation?) !is ParagraphStyle
            21 -> (p1 as AsyncImagePainter.State?)
            22 -> AttachesDao_Impl.executeStatement(p1 as SQLiteConnection)
            23 -> { p1 as Float; Unit }
            // Kind 24 gives null for a null subsite instead of throwing.
            24 -> (p1 as DBSubsite?)?.id
            25 -> BadgesDao_Impl.executeQuery(p1 as SQLiteConnection)
            26 -> BadgesDao_Impl.executeStatement(p1 as SQLiteConnection)
            27 -> { p1 as TextLayoutResult?; Unit }
            else -> BlocksDao_Impl.clearBlocks(p1 as SQLiteConnection)
        }
    }
}
