/*
 * Two callbacks share one Function1 and one ObjectRef, chosen by kind: kind 0 tests a key against
 * the referenced Bundle, and any other kind writes a JsonElement into that reference.
 */
package unnamed

import android.os.Bundle
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Ref

class BundleKeyLambda : Function1<Any?, Any?> {
  @JvmField val kind: Int
  @JvmField val arguments: Ref.ObjectRef<Any?>

  constructor(arguments: Ref.ObjectRef<Any?>, kind: Int) {
    this.kind = kind
    this.arguments = arguments
  }

  override fun invoke(p1: Any?): Any? {
    when (this.kind) {
      0 -> {
        val key = p1 as String
        val bundle = arguments.element
        // A null Bundle counts as lacking every key, so the result is then true.
        return bundle == null || !(bundle as Bundle).containsKey(key)
      }
      else -> {
        val element = p1 as JsonElement
        arguments.element = element
        return Unit
      }
    }
  }
}
