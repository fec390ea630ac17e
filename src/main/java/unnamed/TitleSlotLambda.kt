/*
 * Three-argument callbacks for a toolbar, chosen by kind, that all forward to the same action.
 * Kind 0 is a drag handler that wraps the change's c value in an Offset and passes it to action.
 * Kinds 1 and 2 draw a clickable search icon, and any other kind draws a toolbar item with the
 * close drawable inside a row. The composable branches keep their click callback in the composer's
 * remembered slot and build a new ClickLambda only when action differs, so recomposition can reuse
 * the same callback instance.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.PainterResources_androidKt
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.colorScheme.darkColorScheme

class TitleSlotLambda : Function3<Any?, Any?, Any?, Any?> {
  @JvmField val kind: Int
  @JvmField val action: Function1<Any?, Any?>

  constructor(action: Function1<Any?, Any?>, kind: Int) {
    this.kind = kind
    this.action = action
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (this.kind) {
      0 -> {
        val up = p1 as PointerInputChange
        val change = p2 as PointerInputChange
        val dragAmount = p3 as Offset
        // Only the second argument reaches the action; the first and third are cast but not read.
        action(Offset(change.c))
      }
      // Kinds 1 and 2 draw the same icon and differ only in the ClickLambda kind, 8 or 7, that
      // wraps action.
      1 -> getTrailingIcon(p1 as Modifier, p2 as Composer, p3 as Int, 8)
      2 -> getTrailingIcon(p1 as Modifier, p2 as Composer, p3 as Int, 7)
      else -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val composer1 = composer as GapComposer
        // The second argument to Y is false only when changed masked with 0x11 equals 16: changed
        // 16 gives false, while 17 or 0 give true. When Y returns false, b0 runs instead of
        // drawing.
        if (composer1.Y(changed and 1, (changed and 0x11) != 16)) {
          val tint = darkColorScheme.iconTint
          val actionChanged = composer1.g(action)
          var onClick = composer1.T()
          // Reuse the remembered click callback unless the action changed
          if (actionChanged || onClick === Composer.Companion.b) {
            onClick = ClickLambda(action, 9)
            composer1.t0(onClick)
          }
          ToolbarIconItem(
              null,
              R.drawable.ic_toolbar_close_24,
              tint,
              onClick as Function0<Unit>,
              null,
              false,
              false,
              composer1,
              0,
              113
          )
        } else {
          composer1.b0()
        }
      }
    }
    return Unit
  }

  private fun getTrailingIcon(modifier: Modifier, composer: Composer, flags: Int, clickKind: Int) {
    var changed = flags
    // With bits 2 and 4 both clear, no change state was given for modifier, so it is computed
    // here: 4 if g(modifier) returns true, else 2.
    if ((changed and 6) == 0) {
      changed = changed or (if ((composer as GapComposer).g(modifier)) 4 else 2)
    }
    val composer1 = composer as GapComposer
    // Mask 0x13 also covers the modifier bits, so changed 18 passes false while 20 passes true.
    if (composer1.Y(changed and 1, (changed and 0x13) != 18)) {
      val sizedModifier = SizeKt.l(modifier, 20f)
      val actionChanged = composer1.g(action)
      var onClick = composer1.T()
      // Reuse the remembered click callback unless the action changed
      if (actionChanged || onClick === Composer.Companion.b) {
        onClick = ClickLambda(action, clickKind)
        composer1.t0(onClick)
      }
      val clickableModifier = sizedModifier.noRippleClickable(false, onClick as Function0<Unit>, 7)
      val painter = PainterResources_androidKt.painterResource(R.drawable.ic_search_24, composer1, 0)
      val tint = AppTheme.colors(composer1).primary
      IconKt.Icon(painter, null, clickableModifier, tint, composer1, 8, 0)
    } else {
      composer1.b0()
    }
  }
}
