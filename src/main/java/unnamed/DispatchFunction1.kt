/*
 * Bundles many unrelated single-argument callbacks into one class, each picked by the type code
 * given at construction. invoke casts its argument to the type that code expects and returns the
 * matching result: semantics edits, navigation lookups and view models, context and view walks,
 * transitions, or notification database queries. An argument of the wrong type for the code throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteConnection

import java.lang.ref.WeakReference

import ru.galnelio.core_utils.navGraph.slideInDefault
import ru.galnelio.core_utils.navGraph.slideOutDefault
import ru.galnelio.osnova.db.dao.NotificationsCountDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl

class DispatchFunction1(@JvmField val type: Int): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // Accepts every SheetValue and returns true whichever value it is.
                p1 as SheetValue
                true
            }
            1 -> {
                SemanticsPropertiesKt.l(p1 as SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.z, Unit)
                Unit
            }
            3 -> {
                p1 as Long
                Unit
            }
            // Formats the paragraph as a half-open range: startIndex 0 and endIndex 12 give "[0,
            // 12)".
            4 -> (p1 as ParagraphInfo).let {
                "[${it.startIndex}, ${it.endIndex})"
            }
            5 -> {
                p1 as Map<*, *>
                Unit
            }

            6 -> {
                BackStackEntryIdViewModel(
                    SavedStateHandleSupport.createSavedStateHandle(p1 as CreationExtras)
                )
            }
            7 -> {
                (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
            }
            // Returns the parent only when its g.c equals the destination's own b.e; a missing
            // parent or a mismatch gives null.
            8, 9 -> {
                (p1 as NavDestination).parent.takeIf { it?.g?.c == p1.b.e }
            }
            10 -> {
                (p1 as NavDestination).b.e
            }
            // The creation extras are only type-checked, and a fresh NavControllerViewModel is
            // built on every call.
            11 -> {
                p1 as CreationExtras
                NavControllerViewModel()
            }
            // Same as code 7: a ContextWrapper yields its base context, and any other Context
            // yields null.
            12 -> {
                ((p1 as Context) as? ContextWrapper)?.baseContext
            }
            13 -> {
                p1 as Context as? Activity
            }
            14 -> {
                (p1 as NavDestination).parent
            }
            15 -> {
                (p1 as NavDestination as? NavGraph)?.run {
                    g.b(g.c)
                }
            }
            // Codes 16 and 18 share the default slide-in, and 17 and 19 the default slide-out.
            16, 18 -> {
                slideInDefault(p1 as AnimatedContentTransitionScope<*>)
            }
            17, 19 -> {
                slideOutDefault(p1 as AnimatedContentTransitionScope<*>)
            }
            // Codes 20 and 22 build a transition from identical spec arguments, through
            // EnterExitTransitionKt.c here and d there.
            20 -> {
                p1 as AnimatedContentTransitionScope<*>
                EnterExitTransitionKt.c(
                    AnimationSpecKt.c(
                        700,
                        0,
                        null,
                        6
                    ),
                    2
                )
            }
            21 -> {
                // Both casts throw unless the scope's e() gives a NavBackStackEntry whose
                // destination is a ComposeNavigator.Destination; when they succeed, the result is
                // always null.
                val entry = (p1 as AnimatedContentTransitionScopeImpl<*>).e() as NavBackStackEntry
                val destination = entry.destination as ComposeNavigator.Destination
                // Walks the destination hierarchy without using its entries
                for (hierarchyDestination in destination.hierarchy) {
                }
                null
            }
            22 -> {
                p1 as AnimatedContentTransitionScope<*>
                EnterExitTransitionKt.d(
                    AnimationSpecKt.c(
                        700,
                        0,
                        null,
                        6
                    ),
                    2
                )
            }
            23 -> {
                (p1 as NavBackStackEntry).f
            }
            // Returns the parent only when it is a View; otherwise returns null.
            24 -> {
                (p1 as View).parent as? View
            }
            25 -> {
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference or any other tag value gives null.
                when (val tag = (p1 as View).getTag(2131362845)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            26 -> {
                (p1 as TextFieldValue).a.b
            }
            27 -> {
                NotificationsCountDao_Impl.queryOnConnection((p1 as SQLiteConnection))
            }
            28 -> {
                NotificationsDao_Impl.queryOnConnection((p1 as SQLiteConnection))
            }
            else -> {
                // Every code outside 0 to 28, such as 29 or -1, runs this statement.
                NotificationsDao_Impl.executeOnConnection((p1 as SQLiteConnection))
            }
        }
    }

}
