/*
 * Packs a receiver, an argument and an integer selector into one two-argument callback. Selectors
 * 0, 11 and 16 render a composable from the stored Modifier and state, using the first argument as
 * the Composer. Selector 20 handles a list-item switch toggle, reading the new checked value from
 * the second argument.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.galnelio.feature_post.ui.component.RepostCountKt
import ru.galnelio.feature_post.ui.component.RepostCountState
import ru.galnelio.feature_post.ui.component.SocialHeaderState
import ru.galnelio.feature_post.ui.component.SocialMediaHeaderKt
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewContentKt
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewState
import ru.galnelio.osnova.databinding.ListitemEntitySwitchTextBinding
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem

class ComposeActionLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val selector: Int
) : (Any?, Any?) -> Any? {

    /**
     * The third constructor argument is discarded, so only receiver, argument and selector decide
     * behaviour.
     */
    constructor(receiver: Any?, argument: Any?, ignored: Int, selector: Int) : this(receiver, argument, selector)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selectors without a branch do nothing, and every call returns Unit.
        when (selector) {
            0 -> MetricOverviewContentKt.MetricOverview(receiver as Modifier, argument as MetricOverviewState, p1 as Composer, updateChangedFlags(1))
            11 -> RepostCountKt.repostCount(receiver as Modifier, argument as RepostCountState, p1 as Composer, updateChangedFlags(1))
            16 -> SocialMediaHeaderKt.socialMediaHeader(receiver as Modifier, argument as SocialHeaderState, p1 as Composer, updateChangedFlags(1))
            20 -> {
                val item = receiver as TextSwitchEntityListItem
                val binding = argument as ListitemEntitySwitchTextBinding
                val isChecked = p2 as Boolean
                // The listener is told about the toggle before any rollback, so it sees the value
                // the user chose.
                item.data.listener.onChecked(item.data.entityKey, isChecked)
                // When user toggling is prevented, the switch is flipped back to its previous
                // state after the listener has been notified.
                if (item.data.isPreventUserToggle) {
                    binding.switchView.setChecked(!isChecked)
                }
            }
            else -> Unit
        }
        return Unit
    }
}
