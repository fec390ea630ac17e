/*
 * Implements one four-argument function whose behaviour depends on kind. Kinds 0, 1, 2 and 4 and
 * the last branch are composable bodies: an achievement placeholder, a statistics screen, a
 * reorderable row with a handle, a lazy item forwarder, and a post summary sheet host. Kind 3 is a
 * cursor factory that returns an SQLiteCursor instead of Unit. In each branch, captured and the
 * four parameters are cast to the types that branch expects, so a kind paired with the wrong
 * captured value fails with ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.view.ViewGroup
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.OnRemeasuredModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import ru.galnelio.core_common.compose.FillParentLoaderKt
import ru.galnelio.core_common.compose.composeScopedViewModel.RememberViewModelStoreOwnerHiltKt
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt
import ru.galnelio.feature_achievements.component.AchievementPreviewLoaderKt
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam
import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewContentKt
import ru.galnelio.feature_statistics.mvvm.components.TopOpensContentKt
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * kind is read on every invoke and never changes. Kinds 0 to 4 have their own branches, and every
 * other value, including negatives, takes the post summary branch.
 */
class ComposeContentLambda(val kind: Int, val captured: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
    return when (kind) {
        0 -> {
            // Achievement preview placeholder inside a grid item
            val scope = captured as ColumnScope
            val composer = p2 as GapComposer
            val changed = p3 as Int
            // The second argument is false only when changed has bit 0x80 set and bit 0x01 clear.
            // For example, changed = 0x80 gives 0x80 & 0x81 = 128, so b0 runs, while 0x81 or 0
            // takes the loader path.
            if (composer.Y(changed and 1, (changed and 0x81) != 128)) {
                AchievementPreviewLoaderKt.AchievementPreviewLoader(ColumnScope.a(scope, Modifier.Q, 1.0f), composer, 0)
            } else {
                composer.b0()
            }
            Unit
        }
        1 -> {
            // Statistics screen content for the current state
            val onTopOpenClick = captured as Function1<*, *>
            // The state arrives in p1. p0 is not read in this branch.
            val statistics = p1 as StatisticsState
            val composer = p2 as GapComposer
            // Each state type opens a group with its own i0 key and closes it with s(false) before
            // leaving, so adding a state type needs the same pairing.
            if (statistics is StatisticsState.Loading) {
                composer.i0(-693842651)
                FillParentLoaderKt.FillParentLoader(0, 1, composer, null)
                composer.s(false)
            } else if (statistics is StatisticsState.Empty) {
                composer.i0(-693840563)
                val modifier = SizeKt.c(Modifier.Q, 1.0f)
                val policy = BoxKt.d(Alignment.Companion.f, false)
                val hashCode = composer.U.hashCode()
                val map = composer.m()
                val modifier1 = ComposedModifierKt.c(composer, modifier)
                val constructor = ComposeUiNode.Companion.b
                // Node emission order: m0, then l(constructor) when composer.T is true or w0
                // otherwise, then the five Updater calls, then the children, closed by s(true).
                // The Content branch and kind 2 repeat this sequence.
                composer.m0()
                if (composer.T) {
                    composer.l(constructor)
                } else {
                    composer.w0()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.g)
                Updater.c(composer, map, ComposeUiNode.Companion.f)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                Updater.b(composer, ComposeUiNode.Companion.k)
                Updater.c(composer, modifier1, ComposeUiNode.Companion.d)
                TextKt.c(
                    TextExtensionsKt.resolveString(statistics.text, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
                // s(true) closes the node opened by m0 above, and s(false) closes the Empty group
                // that i0(-693840563) opened.
                composer.s(true)
                composer.s(false)
            } else if (statistics is StatisticsState.Content) {
                composer.i0(-693832380)
                val modifier = ScrollKt.c(SizeKt.c(Modifier.Q, 1.0f), ScrollKt.b(composer), true, true)
                val policy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
                val hashCode = composer.U.hashCode()
                val map = composer.m()
                val modifier1 = ComposedModifierKt.c(composer, modifier)
                val constructor = ComposeUiNode.Companion.b
                composer.m0()
                if (composer.T) {
                    composer.l(constructor)
                } else {
                    composer.w0()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.g)
                Updater.c(composer, map, ComposeUiNode.Companion.f)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                Updater.b(composer, ComposeUiNode.Companion.k)
                Updater.c(composer, modifier1, ComposeUiNode.Companion.d)
                composer.i0(-1148596969)
                // Items are emitted in list order inside their own i0(-1148596969) group. An empty
                // list still emits the column, with no children.
                for (item in statistics.data.items) {
                    if (item is StatisticsItem.Overview) {
                        composer.i0(69580251)
                        MetricOverviewContentKt.MetricOverview(PaddingKt.h(Modifier.Q, 16f, 8f), item.overview, composer, 6)
                        composer.s(false)
                    } else if (item is StatisticsItem.Graph) {
                        composer.i0(69587986)
                        GraphContentKt.GraphContent(PaddingKt.h(Modifier.Q, 16f, 8f), item.graph, composer, 6)
                        composer.s(false)
                    } else if (item is StatisticsItem.TopOpens) {
                        composer.i0(69595548)
                        // onTopOpenClick is passed only to TopOpens items. Overview and Graph
                        // items receive no callback.
                        TopOpensContentKt.TopOpensContent(
                            PaddingKt.k(Modifier.Q, 0.0f, 16f, 0.0f, 0.0f, 13),
                            item.opens,
                            onTopOpenClick,
                            composer,
                            6,
                        )
                        composer.s(false)
                    } else {
                        // An item that is none of the three known types throws, so a new
                        // StatisticsItem subtype must get its own branch here.
                        throw ComposerExceptions.noWhenBranchMatched(composer, 69578644, false)
                    }
                }
                // Closing order is the reverse of opening: the item loop group, then the column
                // node, then the Content group opened by i0(-693832380).
                composer.s(false)
                composer.s(true)
                composer.s(false)
            } else {
                // A state outside Loading, Empty and Content throws instead of rendering nothing.
                throw ComposerExceptions.noWhenBranchMatched(composer, -693843127, false)
            }
            Unit
        }
        2 -> {
            // Reorderable item wrapping the content with a drag handle sized to the measured height
            val content = captured as ComposableLambdaImpl
            val scope = p0 as ReorderableCollectionItemScope
            val composer = p2 as GapComposer
            var changed = p3 as Int
            // When bits 0x6 are clear, bit 4 or 2 is set from composer.g(scope). For example,
            // changed = 0 becomes 4 when g returns true, or 2 when it returns false.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.g(scope)) 4 else 2)
            }
            // The second argument is false only when the masked bits equal 130 (0x80 | 0x02). For
            // example, changed = 2 | 0x80 = 130 goes to b0, while changed = 4 gives 4 & 0x83 = 0
            // and renders.
            if (composer.Y(changed and 1, (changed and 0x83) != 130)) {
                val density = composer.k(CompositionLocalsKt.h) as Density
                // The height state is created once, at 0 dp, when the slot value equals the
                // Composer.Companion.b marker, and then stored with t0. Later passes reuse the
                // same MutableState.
                var remembered = composer.T()
                val empty = Composer.Companion.b
                if (remembered === empty) {
                    remembered = SnapshotStateKt.f(Dp(0f))
                    composer.t0(remembered)
                }
                val heightState = remembered as MutableState<*>
                val densityChanged = composer.g(density)
                var onRemeasured = composer.T()
                // The callback is rebuilt when composer.g(density) reports a changed density or no
                // callback is stored yet. This keeps the density given to RemeasuredHeightCallback
                // current while heightState stays shared.
                if (densityChanged || onRemeasured === empty) {
                    onRemeasured = RemeasuredHeightCallback(density, heightState, 0)
                    composer.t0(onRemeasured)
                }
                val modifier = OnRemeasuredModifierKt.a(Modifier.Q, onRemeasured as Function1<*, *>)
                val policy = BoxKt.d(Alignment.Companion.b, false)
                val hashCode = composer.U.hashCode()
                val map = composer.m()
                val modifier1 = ComposedModifierKt.c(composer, modifier)
                val constructor = ComposeUiNode.Companion.b
                composer.m0()
                if (composer.T) {
                    composer.l(constructor)
                } else {
                    composer.w0()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.g)
                Updater.c(composer, map, ComposeUiNode.Companion.f)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
                Updater.b(composer, ComposeUiNode.Companion.k)
                Updater.c(composer, modifier1, ComposeUiNode.Companion.d)
                val boxScope = BoxScopeInstance.a
                // content is emitted before the handle box, so the handle is the later child of
                // the outer box.
                content.invoke(composer, 0)
                // The handle's modifier starts from the scope's
                // ReorderableCollectionItemScope.DefaultImpls.a. The value read from heightState,
                // 0 dp until something writes it, goes to SizeKt.f, and 80f goes to SizeKt.o.
                BoxKt.a(
                    boxScope.b(
                        SizeKt.o(
                            SizeKt.f(
                                ReorderableCollectionItemScope.DefaultImpls.a(scope, Modifier.Q),
                                (heightState.value as Dp).a,
                            ),
                            80f,
                        ),
                        Alignment.Companion.g,
                    ),
                    composer,
                    0,
                )
                // s(true) closes the node opened by m0 in this branch.
                composer.s(true)
            } else {
                composer.b0()
            }
            Unit
        }
        3 -> {
            // Cursor factory that binds the query arguments before creating the cursor
            val message = captured as SupportSQLiteQuery
            // p0 is ignored. The driver, the SQL text and the SQLiteQuery arrive in p1 to p3.
            val editTable = p1 as SQLiteCursorDriver
            val query = p2 as String
            val obj = p3 as SQLiteQuery
            // Arguments are bound onto the SQLiteQuery before the cursor wraps it, so they are in
            // place before any row is read. Reversing the order would leave the cursor holding an
            // unbound query.
            message.bindTo(FrameworkSQLiteProgram(obj))
            SQLiteCursor(editTable, query, obj)
        }
        4 -> {
            val itemContent = captured as Function3<Any?, Any?, Any?, Any?>
            val scope = p0 as LazyItemScope
            val composer = p2 as GapComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.g(scope)) 4 else 2)
            }
            if (composer.Y(changed and 1, (changed and 0x83) != 130)) {
                // Only changed & 0xe is forwarded. For example, changed = 0x14 passes 4, which
                // drops bit 0x10 along with the 0x80 and 0x01 bits tested above.
                itemContent.invoke(scope, composer, changed and 0xe)
            } else {
                composer.b0()
            }
            Unit
        }
        else -> {
            // p0 is the host ViewGroup and p1 the ComposeView, and both are handed to
            // PostSummarySheetContent together with the captured param.
            val tag = captured as PostSummaryParam
            val group = p0 as ViewGroup
            val push = p1 as ComposeView
            val composer = p2 as Composer
            val changed = p3 as Int
            // The content lambda is built under the fixed key -1960573162 and wraps
            // PostSummarySheetContent with kind 3.
            val content = ComposableLambdaKt.b(-1960573162, PostSummarySheetContent(group, push, tag, 3), composer)
            // The flags shift changed right by 3, keep bits 0xe and add 0x38. For example, changed
            // = 0x10 gives 2, then 2 | 0x38 = 0x3A.
            RememberViewModelStoreOwnerHiltKt.rememberViewModelStoreOwner(push, content, composer, changed shr 3 and 0xe or 0x38)
            Unit
        }
    }
  }
}
