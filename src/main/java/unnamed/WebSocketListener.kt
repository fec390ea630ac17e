/*
 * Socket.IO emitter listener that passes the event arguments to ArraysKt.v, the same call for
 * every kind.
 */
package unnamed

import io.socket.emitter.Emitter

import kotlin.collections.ArraysKt

public class WebSocketListener public constructor(
  public val kind: Int
) : Emitter.Listener {
  public override fun call(vararg args: Any?) {
    when (kind) {
      0 -> {
        ArraysKt.v(args)
      }
      else -> {
        ArraysKt.v(args)
      }
    }
  }
}
