/*
 * Row content that shows a reaction icon followed by an optional count. The reaction whose id
 * matches reactionIdState is looked up in reactions and remembered through the composer. When a
 * match exists, its image is loaded from its source and tintColor is the accent color. Otherwise a
 * default drawable icon is shown and tintColor is the inactive text color. tintColor then colors
 * the count, which is drawn only when count is positive.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.feature_reaction.state.ReactionUi

class ReactionBadgeRow(
    @JvmField val count: Int,
    @JvmField val reactionIdState: MutableIntState,
    @JvmField val reactions: List<ReactionUi>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, intCell: Int) {
        val composer = p2 as GapComposer
        // The mask here is 0x11, so only bits 0 and 4 count. For example, intCell 16 gives false
        // and 17 gives true.
        if (composer.Y(intCell and 1, (intCell and 0x11) != 16)) {
            val state = reactionIdState as SnapshotMutableIntStateImpl
            // The bitwise or, rather than ||, means both e and g are called on every pass, even
            // when the first already reports a change.
            val changed = composer.e(state.i()) or composer.g(reactions)
            var cached = composer.T()
            // Remembered lookup of the selected reaction, recomputed when the id or the reactions change
            if (changed || cached == Composer.Companion.b) {
                // firstOrNull makes a duplicate id resolve to its earliest entry. No match stores
                // null, which leads to the default icon and the inactive color.
                cached = reactions.firstOrNull { it.id == state.i() }
                composer.t0(cached)
            }
            val reactionId = cached as ReactionUi?
            val tintColor: Long
            // tintColor is fixed here and reused by the count text, so the count color always
            // follows the same match as the icon chosen below.
            if (reactionId != null) {
                composer.i0(-700062668)
                tintColor = AppTheme.resolveColorScheme(composer).accentColor()
                composer.s(false)
            } else {
                composer.i0(-699999087)
                tintColor = AppTheme.resolveColorScheme(composer).inactiveTextColor()
                composer.s(false)
            }
            if (reactionId != null) {
                composer.i0(-699888231)
                // Both icon arms use the same padded 20-size modifier, so the loaded image and the
                // default icon take the same space.
                loadFileImage(
                    SizeKt.l(PaddingKt.i(Modifier.Companion, 0.0f, 1f, 1), 20f),
                    reactionId.source,
                    null,
                    false,
                    null,
                    composer,
                    6,
                    28
                )
                composer.s(false)
            } else {
                composer.i0(-699586198)
                val modifier = SizeKt.l(PaddingKt.i(Modifier.Companion, 0.0f, 1f, 1), 20f)
                val tint = AppTheme.resolveColorScheme(composer).iconTintColor()
                val painter = PainterResources_androidKt.a(R.drawable.ic_reaction_default, composer, 0)
                // The default icon uses iconTintColor, not tintColor, so only the count text shows
                // the inactive color when nothing matches.
                IconKt.a(painter, null, modifier, tint, composer, 392, 0)
                composer.s(false)
            }
            // A count of 0 or below shows no text, but the else arm still makes its own i0 call
            // and s(false).
            if (count > 0) {
                composer.i0(-699139395)
                // This copies subhead with only the color replaced. For example, count 5 with a
                // matched reaction renders "5" in the accent color.
                val style = TextStyle.a(subhead, tintColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                TextKt.c(
                    count.toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                    composer, 0, 0, 131070
                )
                composer.s(false)
            } else {
                composer.i0(-698986162)
                composer.s(false)
            }
        } else {
            // When the check fails, no lookup, icon or text is produced and only b0 runs.
            composer.b0()
        }
    }
}
