/*
 * Fetches Plus payment details from PaymentService for a monthly or yearly period and turns them
 * into a payable bill through the injected Payment object. The period choice goes from Parameters
 * into the service request. The response fields are then split into the seller, item and customer
 * parts of BillDeps before createBill is called.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment_api.customer.QuasaViaCustomer
import ru.galnelio.feature_payment_api.dependencie.BillDeps
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps
import ru.galnelio.feature_payment_api.item.QuasaViaItem
import ru.galnelio.feature_payment_api.model.PaymentType
import ru.galnelio.feature_payment_api.model.PeriodType
import ru.galnelio.feature_payment_api.seller.QuasaViaSeller
import ru.galnelio.feature_payment_api.service.PaymentService
import ru.galnelio.osnova.usecase.UseCaseV3

/**
 * Builds a QuasaVia bill for the Plus subscription, running on Dispatchers.IO.
 */
class GetPlusPaymentBillUseCase @Inject constructor(
    private val paymentService: PaymentService,
    private val payment: Payment<PaymentDeps, BillDeps>
) : UseCaseV3<GetPlusPaymentBillUseCase.Parameters, Bill<BillDeps>>(Dispatchers.IO) {
    /**
     * isYearly selects PeriodType.YEAR when true and PeriodType.MONTH otherwise, while the payment
     * type is always DEFAULT.
     */
    data class Parameters(
        val isYearly: Boolean
    )

    /**
     * The service call must finish first because every BillDeps field comes from its result.
     * Exceptions from either call are not caught here.
     */
    override suspend fun execute(parameters: Parameters): Bill<BillDeps> {
        // Получить информацию об оплате подписки Plus
        val paymentInfo = paymentService.getPlusPaymentInfo(
            paymentType = PaymentType.DEFAULT,
            periodType = if (parameters.isYearly) PeriodType.YEAR else PeriodType.MONTH,
        )

        // Создание счета для оплаты
        return payment.createBill(
            BillDeps(
                QuasaViaSeller(
                    publicId = paymentInfo.publicId
                ),
                QuasaViaItem(
                    paymentInfo.amount,
                    paymentInfo.description,
                    paymentInfo.currency,
                    paymentInfo.data
                ),
                QuasaViaCustomer(
                    accountId = paymentInfo.accountId,
                    email = paymentInfo.email
                )
            )
        )
    }
}
