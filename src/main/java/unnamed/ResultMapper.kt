/*
 * Picks one of 29 small conversions by the index fixed at construction, and runs it each time the
 * function is invoked with one argument. Most branches cast the argument to the type they need.
 * They then pass it to a DAO method with a SQLiteConnection, return a fixed value, or set up a
 * Compose object such as keyframes, a graphics layer or semantics. One branch queries the package
 * manager for text-processing activities and filters them by package, export and permission.
 * Nothing is kept between calls, and an unknown index returns the argument as it is.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.KeyframeBaseEntity
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.tokens.MotionTokens
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ir.ehsannarmani.compose_charts.extensions.FormatKt
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao_Impl
import ru.galnelio.osnova.db.dao.PostBlocksV2Dao_Impl
import ru.galnelio.osnova.db.dao.PostDao_Impl
import ru.galnelio.osnova.db.dao.ReactionAssetDao_Impl
import ru.galnelio.osnova.db.dao.ReactionCounterDao_Impl
import ru.galnelio.osnova.db.entities.DBSubsite

/**
 * The index is read on every invoke and, being a val, never changes, so an instance always runs
 * the same branch; a different behaviour needs a new instance.
 */
class ResultMapper (
    val index: Int
) : Function1<Any?,Any?> {

    /**
     * Each branch first casts p1 to the type it expects, so an argument of another type throws
     * ClassCastException and a null given to a non-nullable cast also throws; callers must cast
     * the Any? result back themselves.
     */
    override fun invoke(p1: Any?): Any? {
        when(index) {
            0 -> {
                // Branches 0, 5, 12, 13 and 23 to 26 hand the connection straight to a DAO method
                // and return whatever that method returns.
                p1 as SQLiteConnection
                return NotificationsDao_Impl.queryAll(p1)
            }
            1 -> {
                p1 as Int?
                return p1
            }
            2 -> {
                // A null subsite yields null instead of an id.
                p1 as DBSubsite?
                return p1?.id
            }
            3 -> {
                p1 as InspectorInfo
                return Unit
            }
            4 -> {
                p1 as Placeable.PlacementScope?
                return Unit
            }
            5 -> {
                p1 as SQLiteConnection
                return PagingRemoteKeyDao_Impl.clearAllRemoteKeys(p1)
            }
            6 -> {
                // No input returns normally here: null stops at !! with NullPointerException, and
                // any other value reaches the ClassCastException.
                p1!!
                throw ClassCastException()
            }
            7 -> {
                p1 as View
                return Unit
            }
            8 -> {
                p1 as View
                return Unit
            }
            9 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Both arguments are built the same way from four calls that each receive 300, 0,
                // null and 6; the first pair is joined with a call that also takes 0.75f, the
                // second with one that takes only the spec.
                return AnimatedContentKt.c(
                    EnterExitTransitionKt.c(
                        AnimationSpecKt.c(300, 0, null, 6),
                        2
                    ).b(
                        EnterExitTransitionKt.e(
                            AnimationSpecKt.c(300, 0, null, 6),
                            0.75f
                        )
                    ),
                    EnterExitTransitionKt.d(
                        AnimationSpecKt.c(300, 0, null, 6),
                        2
                    ).b(
                        EnterExitTransitionKt.f(
                            AnimationSpecKt.c(300, 0, null, 6)
                        )
                    )
                )
            }
            10 -> {
                p1 as PopupProperties.Popup
                return FormatKt.a(p1.c)
            }
            11 -> {
                p1 as PopupProperties.Popup
                // Every popup gets true, and none of its fields are read.
                return true
            }
            12 -> {
                p1 as SQLiteConnection
                return PostBlocksV2Dao_Impl.clearPostBlocks(p1)
            }
            13 -> {
                p1 as SQLiteConnection
                return PostDao_Impl.clearPosts(p1)
            }
            // The second cast to ReusableGraphicsLayerScope throws ClassCastException for any
            // other GraphicsLayerScope implementation.
            14 -> {
                p1 as GraphicsLayerScope
                (p1 as ReusableGraphicsLayerScope).f(CompositingStrategy.b)
                return Unit
            }
            15 -> {
                p1 as View
                return Unit
            }
            // Branches 16 and 19 return false for any view, while 7, 8, 15 and 18 return Unit.
            16 -> {
                p1 as View
                return false
            }
            17 -> {
                // The boolean is only type-checked, so true and false both give false.
                p1 as Boolean
                return false
            }
            18 -> {
                p1 as View
                return Unit
            }
            19 -> {
                p1 as View
                return false
            }
            20 -> {
                p1 as Context
                // Builds a PROCESS_TEXT intent for text/plain and lists the activities that can
                // receive it, with query flags 0.
                val packageManager = p1.getPackageManager()
                val effectiveIntent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                val resolveInfo = packageManager.queryIntentActivities(effectiveIntent, 0)
                // The full result size is used as capacity only; after filtering the list may hold
                // fewer items. For example, three resolved activities of which one is foreign and
                // unexported leave two.
                val r = ArrayList<ResolveInfo?>(resolveInfo.size)
                for (item in resolveInfo) {
                    // Keep the app's own activities and exported ones whose permission, if any, is granted.
                    if (p1.getPackageName() == item.activityInfo.packageName ||
                        (item.activityInfo.exported &&
                                (item.activityInfo.permission == null ||
                                        p1.checkSelfPermission(item.activityInfo.permission!!) ==
                                        PackageManager.PERMISSION_GRANTED))
                    ) {
                        r.add(item)
                    }
                }
                // A new list is returned even when empty; the list from queryIntentActivities is
                // not modified.
                return r
            }
            21 -> {
                p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                // 6 s cycle: a quarter turn per step, each step held before the next one
                p1.a = 6000
                val quarterTurn = 90.0f
                val firstKeyframe: KeyframeBaseEntity<Float> = p1.a(300, quarterTurn)
                // This field is set only on the object returned for the first entry.
                firstKeyframe.b = MotionTokens.c
                p1.a(1500, quarterTurn)
                val halfTurn = 180.0f
                p1.a(1800, halfTurn)
                p1.a(3000, halfTurn)
                val threeQuarterTurn = 270.0f
                p1.a(3300, threeQuarterTurn)
                p1.a(4500, threeQuarterTurn)
                val fullTurn = 360.0f
                p1.a(4800, fullTurn)
                p1.a(6000, fullTurn)
                return Unit
            }
            22 -> {
                p1 as SemanticsPropertyReceiver
                val d = ProgressBarRangeInfo.d
                p1.c(SemanticsProperties.d, d)
                return Unit
            }
            23 -> {
                p1 as SQLiteConnection
                return ReactionAssetDao_Impl.queryAssets(p1)
            }
            24 -> {
                p1 as SQLiteConnection
                return ReactionAssetDao_Impl.deleteAllAssets(p1)
            }
            25 -> {
                p1 as SQLiteConnection
                return ReactionAssetDao_Impl.countAssets(p1)
            }
            26 -> {
                p1 as SQLiteConnection
                return ReactionCounterDao_Impl.deleteAllCounters(p1)
            }
            // The Int here and the SQLiteStatement in 28 are only type-checked before Unit is
            // returned.
            27 -> {
                p1 as Int
                return Unit
            }
            28 -> {
                p1 as SQLiteStatement
                return Unit
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, passes the input through
                // unchanged and without a cast.
                return p1
            }

        }

    }

}
