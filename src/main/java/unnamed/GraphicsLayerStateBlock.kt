/*
 * Writes a value read from a Compose State onto a drawing scope, and kind, fixed at construction,
 * decides which property is set. The state is read each time invoke runs, so every call sees the
 * current value. Every kind except 0 returns Unit.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset


class GraphicsLayerStateBlock(
  @JvmField val state: State<Any?>,
  @JvmField val `kind`: Int
) : Function1<Any, Any> {
  /**
   * state.value must be a Number in every kind except 0, and scopes must be GraphicsLayerScope;
   * anything else throws ClassCastException.
   */
  override fun invoke(drawCacheDrawScope: Any): Any {
    return when (`kind`) {
        0 -> {
        (drawCacheDrawScope as Density)
        // Kind 0 needs a Density scope and writes nothing. It returns the state value itself, and
        // a value that is not an IntOffset throws ClassCastException.
        this.state.value as IntOffset
      }
        1 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        scope.alpha = (this.state.value as Number).toFloat()
        Unit
      }
        // Kinds 2, 3 and 4 all write translationY from the state in the same way.
        2 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        scope.translationY = (this.state.value as Number).toFloat()
        Unit
      }
        3 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        scope.translationY = (this.state.value as Number).toFloat()
        Unit
      }
        4 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        scope.translationY = (this.state.value as Number).toFloat()
        Unit
      }
        8 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        // At state 0.25, alpha gets 0.75, while both scales get 1.25.
        val alpha = 1.0f - (this.state.value as Number).toFloat()
        scope.alpha = alpha
        scope.scaleX = (this.state.value as Number).toFloat() + 1.0f
        scope.scaleY = (this.state.value as Number).toFloat() + 1.0f
        Unit
      }
        else -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        scope.alpha = (this.state.value as Number).toFloat()
        Unit
      }
    }
  }
}
