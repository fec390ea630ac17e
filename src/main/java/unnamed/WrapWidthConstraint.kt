/*
 * Gives a ConstraintLayout element a "preferWrap" width description that carries widthDp as a Dp
 * value, applies it with scope.d, and then calls ConstrainScope.b with the scope's c.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.DimensionDescription

class WrapWidthConstraint : Function1<ConstrainScope, Unit> {
  @JvmField val widthDp: Float

  constructor(widthDp: Float) {
    this.widthDp = widthDp
  }

  override fun invoke(scope: ConstrainScope) {
    scope.d(
        DimensionDescription("preferWrap").also { wrap ->
          val r = wrap.c
          r.a = null
          r.b = "wrap"
          wrap.d.a = Dp(widthDp)
          wrap.d.b = null
        }
    )
    ConstrainScope.b(scope, scope.c)
  }
}
