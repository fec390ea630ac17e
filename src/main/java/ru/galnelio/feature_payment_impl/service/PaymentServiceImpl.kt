/*
 * Fetches Plus subscription payment info from the SDK API and converts it to the feature's model
 * with PlusPaymentInfoMapper. Both methods call the same endpoint with the type names of the
 * payment and period enums; only the third argument differs, null for the user's own purchase and
 * the recipient's id for a gift. A null result is turned into an IOException, so callers get a
 * model or an exception.
 */
package ru.galnelio.feature_payment_impl.service

import java.io.IOException
import ru.galnelio.feature_payment_api.model.PaymentType
import ru.galnelio.feature_payment_api.model.PeriodType
import ru.galnelio.feature_payment_api.service.PaymentService
import ru.galnelio.feature_payment_impl.mapper.PlusPaymentInfoMapper
import ru.galnelio.osnova.sdk.API

class PaymentServiceImpl(
    val api: API,
    private val mapper: PlusPaymentInfoMapper
) : PaymentService {

    override suspend fun getPlusPaymentInfo(paymentType: PaymentType, periodType: PeriodType
    ) = api.methods.getPlusPaymentInfo(paymentType.typeName, periodType.typeName, null).result?.let {
        mapper.convert(it)
    } ?: throw IOException("При запросе произошла ошибка")

    /**
     * Gift variant: userId is passed as the third endpoint argument, where getPlusPaymentInfo
     * passes null.
     */
    override suspend fun getGiftPlusPaymentInfo(
        paymentType: PaymentType,
        periodType: PeriodType,
        userId: Long
    ) = api.methods.getPlusPaymentInfo(paymentType.typeName, periodType.typeName, userId).result?.let {
        mapper.convert(it)
    } ?: throw IOException("При запросе произошла ошибка")
}
