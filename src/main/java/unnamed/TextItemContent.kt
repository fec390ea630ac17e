/*
 * Renders a text value as composable content on a BoxScope, in one of two styles chosen by kind.
 * kind 0 builds a Box node by hand and places subhead-styled text inside it. Any other kind shows
 * displaySmallMedium text, or nothing when text is null. Both branches ask Y whether to emit and
 * otherwise call b0.
 */
package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

class TextItemContent(
  val text: Text?,
  val kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
  public override fun invoke(column: BoxScope, composer: Composer, num: Int) {
    when (kind) {
      0 -> {
        val composer1: GapComposer = composer as GapComposer
        // The second argument is (num and 0x11) != 16. For example, num = 16 or 18 gives false,
        // and num = 0, 1 or 17 gives true.
        if (composer1.Y(num and 1, num and 0x11 != 16)) {
          // inlined Box layout node with the text inside
          val modifier: Modifier = PaddingKt.k(Modifier, 0.0f, 1.0f, 0.0f, 0.0f, 13)
          val measurePolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.b, false)
          val compositeKeyHash: Int = composer1.U.hashCode()
          val localMap = composer1.m()
          val materializedModifier: Modifier = ComposedModifierKt.c(composer1, modifier)
          val factory = ComposeUiNode.Companion.b
          // Between m0 and s(true), T chooses between l(factory) and w0. The Updater calls then
          // write the measure policy, locals, key hash and modifier onto the node under
          // ComposeUiNode.Companion keys.
          composer1.m0()
          if (composer1.T) {
            composer1.l(factory)
          } else {
            composer1.w0()
          }
          Updater.c(composer1, measurePolicy, ComposeUiNode.Companion.g)
          Updater.c(composer1, localMap, ComposeUiNode.Companion.f)
          Updater.a(composer1, compositeKeyHash, ComposeUiNode.Companion.j)
          Updater.b(composer1, ComposeUiNode.Companion.k)
          Updater.c(composer1, materializedModifier, ComposeUiNode.Companion.d)
          // text!! means kind 0 requires a non-null text and throws NullPointerException
          // otherwise.
          TextKt.c(text!!.resolveString(composer1), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
              false, 0, 0,
              TextStyle.a(subhead, themeColor(AppTheme, composer1), 0L, null, null, 0L, 0, 0L, null,
                  null, 16777214), composer1, 0, 0, 131070)
          composer1.s(true)
        } else {
          composer1.b0()
        }
      }
      else -> {
        val composer1: GapComposer = composer as GapComposer
        if (composer1.Y(num and 1, num and 0x11 != 16)) {
          // Null and non-null text open groups with different keys, and each is closed by
          // s(false). The null group emits nothing.
          if (text == null) {
            composer1.i0(-2076070285)
            composer1.s(false)
          } else {
            composer1.i0(-2076070284)
            val resolved: String = text.resolveString(composer1)
            val style: TextStyle = TextStyle.a(displaySmallMedium, themeColor(AppTheme, composer1), 0L, null,
                null, 0L, 0, 0L, null, null, 16777214)
            TextKt.c(resolved, null, 0L, 0L, null, null, 0L, null, null, 0L, TextOverflow.c, false, 1, 0,
                style, composer1, 0, 24960, 110590)
            composer1.s(false)
          }
        } else {
          composer1.b0()
        }
      }
    }
  }
}
