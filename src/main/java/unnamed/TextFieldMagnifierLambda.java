/*
 * Two callbacks for a TextFieldMagnifierNodeImpl28 node, chosen by kind. Kind 0 returns the result
 * of d() on the node's v field. Any other kind takes a DpSize, reads the Density from the
 * composition locals at the node, passes two values from the size through the Density's L0, packs
 * the two int results into an IntSize, and stores it in the node's u state. That branch returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldMagnifierLambda implements Function1 {
  public final int kind;

  public final TextFieldMagnifierNodeImpl28 node;

  public TextFieldMagnifierLambda(TextFieldMagnifierNodeImpl28 node, int kind) {
    this.kind = kind;
    this.node = node;
  }

  @Override
  public final Object invoke(Object arg) {
    Object result;
    switch (this.kind) {
      case 0: {
        result = this.node.v.d();
        break;
      }
      default: {
        DpSize size = (DpSize) arg;
        int nodeFlags = TextFieldMagnifierNodeImpl28.y;
        Density density = (Density) CompositionLocalConsumerModifierNodeKt.currentValueOf(this.node, CompositionLocalsKt.h);
        // Width in the high 32 bits, height in the low 32 bits.
        long packedSize = (long) density.L0(DpSize.b(size.a)) << 32 | density.L0(DpSize.a(size.a)) & 0xffffffffL;
        IntSize.Companion companion = IntSize.Companion;
        // The next line casts this state to SnapshotMutableStateImpl, so any other MutableState
        // implementation makes this branch throw ClassCastException.
        MutableState sizeState = this.node.u;
        // Worked example: results 100 and 40 pack to 100 × 2^32 + 40 = 429496729640. Masking the
        // second int with 0xffffffffL stops a negative value from sign-extending into the high 32
        // bits.
        IntSize intSize = new IntSize(packedSize);
        ((SnapshotMutableStateImpl) sizeState).setValue(intSize);
        result = Unit.INSTANCE;
      }
    }
    return result;
  }
}
