package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import ru.galnelio.feature_post_menus.sourceBottomSheet.gradientColors

class ComposeDrawLambda(
  @JvmField val state: State<Any?>,
  @JvmField val `kind`: Int
) : Function1<Any, Any> {
  /**
   * state.value must be a Number in every kind except 0, and scopes must be
   * ReusableGraphicsLayerScope; anything else throws ClassCastException.
   */
  override fun invoke(drawCacheDrawScope: Any): Any {
    return when (`kind`) {
        0 -> {
        (drawCacheDrawScope as Density)
        this.state.value as IntOffset
      }
        1 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        (scope as ReusableGraphicsLayerScope).b((this.state.value as Number).toFloat())
        Unit
      }
        2 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        (scope as ReusableGraphicsLayerScope).v((this.state.value as Number).toFloat())
        Unit
      }
        3 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        (scope as ReusableGraphicsLayerScope).v((this.state.value as Number).toFloat())
        Unit
      }
        4 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        (scope as ReusableGraphicsLayerScope).v((this.state.value as Number).toFloat())
        Unit
      }
        5 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        (scope as ReusableGraphicsLayerScope).j((this.state.value as Number).toFloat())
        Unit
      }
        6 -> {
        val cacheDrawScope = drawCacheDrawScope as CacheDrawScope
        // A kind-7 instance shares the same state, so the value is read each time content is drawn
        // rather than once when the cache is built.
        val drawContent = ComposeDrawLambda(this.state, 7)
        cacheDrawScope.onDrawWithContent { drawContent.invoke(this) }
      }
        7 -> {
        // Draws the content, then a horizontal gradient sweeping across it as the state value goes from 0 to 1
        val layoutNodeDrawScope = (drawCacheDrawScope as ContentDrawScope) as LayoutNodeDrawScope
        val drawScope = layoutNodeDrawScope.a
        // With w as the float in the high 32 bits of k(): offset = 2w and distance = 3w. The
        // gradient is always 2w wide.
        val offset = Float.fromBits((drawScope.k() shr 32).toInt()) * 2
        val distance = Float.fromBits((drawScope.k() shr 32).toInt()) + offset
        // With w = 100, state 0 gives startX -200 and endX 0, off the left edge. State 1 gives 100
        // and 300, past the right edge.
        val startX = (this.state.value as Number).toFloat() * distance - offset
        val endX = (this.state.value as Number).toFloat() * distance
        layoutNodeDrawScope.a()
        val brush = Brush.Companion.a(Brush.a, gradientColors, startX, endX, 8)
        DrawScope.K0(layoutNodeDrawScope, brush, 0L, 0L, 0.0f, null, BlendMode.j, 62)
        Unit
      }
        8 -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        // At state 0.25, b gets 0.75, while l and m both get 1.25.
        val alpha = 1.0f - (this.state.value as Number).toFloat()
        val reusableScope = scope as ReusableGraphicsLayerScope
        reusableScope.b(alpha)
        reusableScope.l((this.state.value as Number).toFloat() + 1.0f)
        reusableScope.m((this.state.value as Number).toFloat() + 1.0f)
        Unit
      }
        else -> {
        val scope = drawCacheDrawScope as GraphicsLayerScope
        (scope as ReusableGraphicsLayerScope).b((this.state.value as Number).toFloat())
        Unit
      }
    }
  }
}
