/*
 * Returns Unit for every action, ignoring both arguments and the target.
 */
package unnamed


class MultiActionFunction2(val action: Int, val target: Any) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (action) {
            else -> return Unit
        }
    }
}
