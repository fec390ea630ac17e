/*
 * Subtracts each incoming Float from the shared ref and passes the new value to function, so 10
 * minus 3 reports 7; kind changes nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefSubtractor(
    @JvmField val ref: Ref.FloatRef,
    @JvmField val function: (Float) -> Unit,
    @JvmField val kind: Int
): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> p1 as Float
            else -> p1 as Float
        }.let {
            ref.element -= it
            function.invoke(ref.element)
        }
        return Unit
    }

}
