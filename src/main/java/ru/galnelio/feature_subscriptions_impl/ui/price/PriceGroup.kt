/*
 * Renders a column of selectable price rows on a light surface. While the state is loading it
 * shows placeholder skeletons. When the state is ready it shows each PriceState as a Price row,
 * marks the row whose id equals the checked id as selected, and reports a tap by passing that
 * row's id to onPriceChecked. Dividers go between rows but never after the last one.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_subscriptions_impl.R

@Composable
fun PriceGroup(
    modifier: Modifier,
    state: PriceGroupState,
    onPriceChecked: (Int) -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.surface_light1),
                shape = RectangleShape
            )
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            is PriceGroupState.Loading -> {
                // Always three skeletons; the divider check below lets only iterations 0 and 1 add
                // one, giving three placeholders and two dividers.
                repeat(3) {
                    PriceSkeleton()

                    if (it < 2) {
                        Divider(
                            modifier = Modifier.padding(start = 46.dp),
                            color = AppTheme.resolveColorScheme().divider(),
                            thickness = 1.dp,
                        )
                    }
                }
            }

            is PriceGroupState.Ready -> {
                // Destructuring is positional, so it depends on Ready declaring the checked id
                // before the price list.
                val (checkedId, priceStates) = state

                priceStates.items.forEachIndexed { index, priceState ->
                    val isChecked = priceState.id == checkedId
                    // The click lambda is kept across recompositions and rebuilt only when the
                    // checked id, this row's state or the callback changes. For example, choosing
                    // another price rebuilds every row's lambda, because checkedId is a key.
                    val click = remember(checkedId, priceState, onPriceChecked) {
                        { onPriceChecked(priceState.id) }
                    }

                    Price(
                        modifier = Modifier.noRippleClickable(onClick = click),
                        state = priceState,
                        selected = isChecked,
                    )

                    // With four items lastIndex is 3, so dividers follow indices 0 to 2. An empty
                    // list draws no rows and no dividers.
                    if (index < priceStates.lastIndex) {
                        Divider(
                            modifier = Modifier.padding(start = 56.dp),
                            color = AppTheme.resolveColorScheme().divider(),
                            thickness = 1.dp,
                        )
                    }
                }
            }
        }
    }
}
