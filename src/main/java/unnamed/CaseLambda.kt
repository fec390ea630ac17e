package unnamed

import androidx.compose.ui.focus.FocusRequester
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.formatGrouped

/**
 * Each caseIndex selects one behavior. The captured value is cast to the type that case expects,
 * so a mismatched pair throws ClassCastException. An index without a case does nothing.
 */
class CaseLambda(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val b = captured

        when (caseIndex) {
            0 -> {
                (b as FocusRequester).requestFocus()
                return Unit
            }

            19 -> {
                val list = b as ImmutableList<*>
                val popup = arg as PopupProperties.Popup
                val pair = list[popup.b] as Pair<*, *>
                val value = (pair.first as Number).toDouble()
                // The label is the pair's second, then a newline, then the number truncated toward
                // zero and grouped in threes. For example, 12345.7 becomes 12345 before grouping.
                return concatThreeStrings(pair.second as String, "\n", value.toInt().formatGrouped(3))
            }

            else -> return Unit
        }
    }
}
