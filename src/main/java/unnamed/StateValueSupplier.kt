/*
 * Reads state.value afresh on each call and converts it as kind chooses: a Boolean, a filtered
 * list of back stack entries, a new Offset, or whether a number is above zero. Kinds 2 and 3
 * behave alike, as do kind 4 and every other kind.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry

class StateValueSupplier(@JvmField val state: State<*>, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val kind = this.kind
        val state = this.state
        when (kind) {
            0 -> {
                val value = state.value as Boolean
                return value
            }
            1 -> {
                // Keeps only the back stack entries of composable destinations.
                val entries = state.value as List<*>
                // The result is a new list in the original order; an empty input gives an empty
                // list, and an element that is not a NavBackStackEntry throws ClassCastException.
                val list = ArrayList<Any?>()
                for (entry in entries) {
                    if ((entry as NavBackStackEntry).b.a == "composable") {
                        list.add(entry)
                    }
                }
                return list
            }
            2 -> {
                val packed = (state.value as Offset).a
                return Offset(packed)
            }
            3 -> {
                val packed = (state.value as Offset).a
                return Offset(packed)
            }
            4 -> {
                // Zero, negative values and NaN all give false.
                return (state.value as Number).toFloat() > 0.0f
            }
            else -> {
                return (state.value as Number).toFloat() > 0.0f
            }
        }
    }
}
