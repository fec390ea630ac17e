/*
 * Handles the value passed in through target, with branch choosing how. Branch 0 adds circular
 * borders to an image transformation builder for the bottom bar. Branch 1 fills slider semantics
 * with a two-decimal value text and an accessibility action. Other branches send a view click in a
 * subsite fragment either to share or to the right-icon action. target and value must match the
 * types their branch casts to, or the call throws ClassCastException.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.math.roundToInt
import ru.galnelio.core_utils.coil3.BorderCircleTransformation
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar

class ViewActionFunction(
    val branch: Int,
    val target: Any,
    val flag: Boolean,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (branch) {
            0 -> {
                val view = this.target as BottomNavBar
                val builder = value as BorderCircleTransformation.Builder
                val defaultIndex = BottomNavBar.DEFAULT_INDEX
                // With flag, three 2 dp rings stack as transparent, gray, transparent; without it,
                // one 6 dp transparent ring gives the same 6 dp total.
                if (flag) {
                    builder.addBorder(Color.TRANSPARENT, dpToPxSystemInt(2))
                    builder.addBorder(view.context.getColor(R.color.gray), dpToPxSystemInt(2))
                    builder.addBorder(Color.TRANSPARENT, dpToPxSystemInt(2))
                } else {
                    builder.addBorder(Color.TRANSPARENT, dpToPxSystemInt(6))
                }
            }
            1 -> {
                val state = this.target as SliderState
                val receiver = value as SemanticsPropertyReceiver
                val sliderDefault = SliderKt.a
                if (!flag) {
                    SemanticsPropertiesKt.a(receiver)
                }
                // value rounded to two decimals
                val valueText = ((state.c() * 100).roundToInt() / 100.0f).toString()
                val delegatedProperties = SemanticsPropertiesKt.a
                val key = SemanticsProperties.c
                val property = SemanticsPropertiesKt.a[0]
                receiver[key] = valueText
                receiver[SemanticsActions.j] = AccessibilityAction(null, SliderStateHandler(state, 0))
            }
            else -> {
                val fragment = this.target as SubsiteFragment
                val view = value as View
                val avatarCoverHeight = SubsiteFragment.avatarCoverHeight
                // flag picks between the view model's share handler and the fragment's right-icon
                // action, which receives the clicked view.
                if (flag) {
                    fragment.viewModel.onMenuShareClicked()
                } else {
                    fragment.rightIconClickAction.invoke(view)
                }
            }
        }
    }
}
