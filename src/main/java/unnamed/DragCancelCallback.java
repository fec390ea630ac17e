/*
 * Callback for a Compose DragGestureNode whose job is chosen by kind. Kind 0 hands
 * DragEvent.DragCancelled to the node's channel when one is set, and returns Unit. Any other kind
 * returns the negation of the node's F1() result, boxed as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

public final class DragCancelCallback implements Function0 {
  public final int kind;

  public final DragGestureNode node;

  public DragCancelCallback(DragGestureNode node, int kind) {
    this.kind = kind;
    this.node = node;
  }

  @Override
  public final Object invoke() {
    Object result;
    switch (this.kind) {
      case 0: {
        SendChannel channel = this.node.u;
        // With no channel on the node, nothing is handed over, and the callback still returns
        // Unit.
        if (channel != null) {
          channel.f(DragEvent.DragCancelled.a);
          ChannelResult.Companion companion = ChannelResult.Companion;
        }
        result = Unit.INSTANCE;
        break;
      }
      default: {
        result = Boolean.valueOf(!this.node.F1());
      }
    }
    return result;
  }
}
