/*
 * Tests argument names against a captured Bundle and returns true when the name is absent; both
 * kind values run the same check.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.functions.Function1

class MissingArgumentPredicate(
    @JvmField val kind: Int,
    @JvmField val bundle: Bundle,
) : Function1<Any?, Any?> {

    /**
     * p1 must be a String, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val name = p1 as String
                fun isInBundle(name: String, bundle: Bundle): Boolean {
                    return bundle.containsKey(name)
                }

                return !isInBundle(name, bundle)
            }

            else -> {
                val name = p1 as String
                fun isInBundle(name: String, bundle: Bundle): Boolean {
                    return bundle.containsKey(name)
                }

                return !isInBundle(name, bundle)
            }
        }
    }
}
