/*
 * Writes each new text into textState, then forwards it to onChange; type is never read.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TextChangeListener(private val onChange:(String)->Unit,
                         private val textState: MutableState<String>, private val type:Int) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        textState.value = p1
        onChange(p1)
    }

}
