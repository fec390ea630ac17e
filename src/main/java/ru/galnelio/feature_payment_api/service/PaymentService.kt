package ru.galnelio.feature_payment_api.service

import ru.galnelio.feature_payment_api.model.PaymentType
import ru.galnelio.feature_payment_api.model.PeriodType
import ru.galnelio.feature_payment_api.model.PlusPaymentInfoModel

/**
 * Payment details of a Plus subscription, for the current user or as a gift to another user.
 */
interface PaymentService {
    suspend fun getPlusPaymentInfo(paymentType: PaymentType, periodType: PeriodType): PlusPaymentInfoModel

    suspend fun getGiftPlusPaymentInfo(paymentType: PaymentType, periodType: PeriodType, userId: Long): PlusPaymentInfoModel
}
