/*
 * Builds the benefit rows for a pro type, one row per ProMoreBenefit entry in declaration order.
 * Each row carries its description, its icon resource and a flag for that type. The builder sits
 * in the companion, so callers need no injected instance.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreBenefit
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType

class ProMoreBenefitStatesProvider @Inject constructor() {
    companion object {
        fun buildBenefitStates(
            type: ProMoreType
        ): ImmutableList<ProMoreBenefitItemState> {
            return ImmutableList.from(
                ProMoreBenefit.entries.map { benefit ->
                    ProMoreBenefitItemState(
                        Text.Resource(benefit.descriptionResId),
                        benefit.iconResId,
                        when (benefit) {
                            ProMoreBenefit.SHORTCUTS,
                            ProMoreBenefit.CHANGE_FEED,
                            ProMoreBenefit.FEWER_ADS,
                            ProMoreBenefit.COMPOSER_ICON -> true
                            ProMoreBenefit.SUPPORT_WRITERS,
                            ProMoreBenefit.READ_POSTS,
                            ProMoreBenefit.THEME_COMICS -> when (type) {
                                ProMoreType.Creator -> true
                                ProMoreType.Reader -> false
                            }
                        }
                    )
                }
            )
        }
    }
}
