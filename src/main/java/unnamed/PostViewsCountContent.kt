/*
 * Draws a views count inside a box, given a BoxScope, a Composer and an Int change mask as
 * invoke's three arguments. Each branch first completes the mask from the scope, then lets the
 * composer's Y call decide between drawing the count and calling b0. resId and kind are fixed at
 * construction.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.osnova.view.widget.postMenu.views.ViewsCountWithIndicator
import ru.galnelio.osnova.view.widget.postMenu.views.ViewsIconWithCount

/**
 * kind 0 shows ViewsIconWithCount and any other kind shows ViewsCountWithIndicator. Both use the
 * same alignment and 8/4 padding.
 */
class PostViewsCountContent : Function3<Any?, Any?, Any?, Any?> {
  @JvmField val resId: Int
  @JvmField val kind: Int

  constructor(resId: Int, kind: Int) {
    this.kind = kind
    this.resId = resId
  }

  /**
   * A p2 that is not a GapComposer, or a p3 that is not an Int, throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val scope = p1 as BoxScope
    val composer = p2 as Composer
    when (this.kind) {
      0 -> {
        val changed = (p3 as Int).let {
          // If neither bit of 6 is set, the scope's comparison result is folded in as 4 or 2. The
          // check below is false only when changed and 19 equals 18.
          if ((it and 6) == 0) {
            it or (if ((composer as GapComposer).g(scope)) 4 else 2)
          } else {
            it
          }
        }
        val composer1 = composer as GapComposer
        // Example: a mask of 18 already has bit 2 set, so it stays 18; 18 and 19 is 18, so Y gets
        // false. A mask of 0 becomes 4 or 2, whose and with 19 is not 18, so Y gets true.
        if (composer1.Y(changed and 1, (changed and 19) != 18)) {
          ViewsIconWithCount(
              resId,
              0,
              composer1,
              with(scope) { Modifier.align(Alignment.Companion.g) }
                  .padding(horizontal = 8.dp, vertical = 4.dp)
          )
        } else {
          composer1.b0()
        }
      }
      else -> {
        // Same mask completion as the kind 0 branch.
        val changed = (p3 as Int).let {
          if ((it and 6) == 0) {
            it or (if ((composer as GapComposer).g(scope)) 4 else 2)
          } else {
            it
          }
        }
        val composer1 = composer as GapComposer
        if (composer1.Y(changed and 1, (changed and 19) != 18)) {
          ViewsCountWithIndicator(
              resId,
              0,
              composer1,
              with(scope) { Modifier.align(Alignment.Companion.g) }
                  .padding(horizontal = 8.dp, vertical = 4.dp)
          )
        } else {
          composer1.b0()
        }
      }
    }
    return Unit
  }
}
