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
import ru.galnelio.feature_subscriptions_impl.model.PlusPrice
import ru.galnelio.osnova.usecase.UseCase

/**
 * Builds a payment bill for gifting Plus to another user. It runs on the IO dispatcher.
 */
class GetGiftPlusPaymentBillUseCase @Inject constructor(
    val paymentService: PaymentService,
    val payment: Payment<PaymentDeps, BillDeps>,
) : UseCase<GetGiftPlusPaymentBillUseCase.Parameters, Bill<BillDeps>>(Dispatchers.IO) {

    override suspend fun execute(parameters: Parameters): Bill<BillDeps> {
        // Get parameters
        val (plusType, userId) = parameters

        // Get payment info
        val periodType = when (plusType) {
            // The when has no else branch, so adding a PlusPrice.Type breaks compilation until it
            // is mapped to a period here.
            PlusPrice.Type.YEAR -> PeriodType.TWELVE_MONTHS
            PlusPrice.Type.HALF_YEAR -> PeriodType.SIX_MONTHS
            PlusPrice.Type.QUARTER -> PeriodType.THREE_MONTHS
        }
        // The payment type is always GIFT. Amount, currency, email and ids all come from this
        // response; none are computed locally.
        val paymentInfo = paymentService.getGiftPlusPaymentInfo(
            paymentType = PaymentType.GIFT,
            periodType = periodType,
            userId = userId,
        )

        // The amount travels with the customer, while currency and the IP address go on the item.
        val customer = QuasaViaCustomer(
            price = paymentInfo.amount,
            email = paymentInfo.email
        )

        val seller = QuasaViaSeller(
            id = paymentInfo.publicId
        )

        val item = QuasaViaItem(
            id = paymentInfo.accountId,
            name = paymentInfo.description,
            currency = paymentInfo.currency,
            ipAddress = paymentInfo.ipAddress
        )

        val billDeps = BillDeps(
            seller = seller,
            item = item,
            customer = customer
        )

        return payment.createBill(billDeps)
    }

    data class Parameters(
        val plusType: PlusPrice.Type,
        /**
         * User id which will get plus subscription
         */
        val userId: Long
    )
}
