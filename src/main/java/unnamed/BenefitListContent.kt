/*
 * Renders a vertical list of benefit rows inside a column as a composable lambda object: invoke
 * picks one of two layouts by kind, and the chosen private composable reads the shared benefits
 * list and casts its items to the matching state type. The two layouts differ in item renderer and
 * spacing, with 10 dp versus 12 dp spacers above and below and 10 dp versus 8 dp vertical row
 * padding.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItem
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.renderBenefitItem

// Classes list:
// BenefitListContent
class BenefitListContent(
    val kind: Int,
    val benefits: ImmutableList<*>
) : Function3<ColumnScope, Composer, Int, Unit>
{
    // Kinds 0 and 1 render the Plus benefits, any other kind the Pro More benefits
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: ColumnScope, composer: Composer, changed: Int)
    {
        // The composable lambda is invoked through the plain (ColumnScope, Composer, Int) function
        // type, passing on the composer and change flags this object received.
        val content: @Composable ColumnScope.() -> Unit = if (kind == 0 || kind == 1) 
        {
            { PlusBenefits() }
        } else 
        {
            { ProMoreBenefits() }
        }
        (content as (ColumnScope, Composer, Int) -> Unit).invoke(a, composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PlusBenefits()
    {
        Spacer(Modifier.height(10.dp))
        // benefits must hold PlusBenefitItemState items or the cast fails; an empty list leaves
        // only the two spacers, 20 dp tall in all.
        for (benefit in benefits.items as List<PlusBenefitItemState>) {
            PlusBenefitItem(
                Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                benefit,
            )
        }
        Spacer(Modifier.height(10.dp))
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ProMoreBenefits()
    {
        Spacer(Modifier.height(12.dp))
        // Here the items must be ProMoreBenefitItemState, so the same list cannot serve both
        // layouts; an empty list leaves 24 dp of spacers.
        for (benefit in benefits.items as List<ProMoreBenefitItemState>) {
            Modifier.padding(horizontal = 20.dp, vertical = 8.dp).renderBenefitItem(
                benefit
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
