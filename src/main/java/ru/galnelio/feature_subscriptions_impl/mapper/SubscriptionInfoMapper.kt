/*
 * Converts a subscription DTO into the feature's model, copying the activity, recurrence and date
 * fields unchanged and turning the numeric store code into a Source value.
 */
package ru.galnelio.feature_subscriptions_impl.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionInfoModel
import ru.galnelio.osnova.sdk.model.SubscriptionInfoDTO

class SubscriptionInfoMapper @Inject constructor() :
    Mapper<SubscriptionInfoDTO, SubscriptionInfoModel> {

    override fun convert(data: SubscriptionInfoDTO): SubscriptionInfoModel = SubscriptionInfoModel(
        source = when (data.source) {
            1 -> SubscriptionInfoModel.Source.APPSTORE
            2 -> SubscriptionInfoModel.Source.GOOGLE_PLAY
            3 -> SubscriptionInfoModel.Source.SITE
            else -> SubscriptionInfoModel.Source.NONE
        },
        isActive = data.isActive,
        isRecurring = data.isRecurring,
        paidUntil = data.paidUntil,
        dateNextTransaction = data.dateNextTransaction,
    )
}
