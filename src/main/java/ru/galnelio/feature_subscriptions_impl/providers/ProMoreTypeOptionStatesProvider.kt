/*
 * Builds the type choices of the pro screen, one per ProMoreType entry in declaration order. Each
 * choice has its name resource and is selected only when it equals the given type. The builder is
 * called through the companion, with no instance.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreTypeOptionState

internal class ProMoreTypeOptionStatesProvider @Inject constructor() {
    companion object {
        fun buildTypeOptions(
            type: ProMoreType
        ): ImmutableList<ProMoreTypeOptionState> {
            return ImmutableList.from(
                ProMoreType.entries.map { option ->
                    ProMoreTypeOptionState(
                        type = option,
                        name = Text.Resource(option.nameResId),
                        isSelected = option == type
                    )
                }
            )
        }
    }
}
