/*
 * Builds a payment bill for giving a Plus subscription to another user. It maps the chosen plan
 * length to a payment period and asks the payment service for gift payment details. Those details
 * are split into seller, item and customer parts, which the injected payment turns into a bill.
 * The work runs on the IO dispatcher.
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
import ru.galnelio.feature_subscriptions_impl.model.PlusPrice
import ru.galnelio.osnova.usecase.UseCaseV3

class GetGiftPlusPaymentBillUseCase @Inject constructor(
    val paymentService: PaymentService,
    val payment: Payment<PaymentDeps, BillDeps>,
) : UseCaseV3<GetGiftPlusPaymentBillUseCase.Parameters, Bill<BillDeps>>(Dispatchers.IO) {

    override suspend fun execute(parameters: Parameters): Bill<BillDeps> {
        // Get parameters
        val (plusType, userId) = parameters

        // Get payment info
        val periodType = when (plusType) {
            // This when has no else branch, so it compiles only while these three cases cover
            // PlusPrice.Type. A new type therefore needs a branch here; for example, ONE_YEAR maps
            // to TWELVE_MONTHS.
            PlusPrice.Type.ONE_YEAR -> PeriodType.TWELVE_MONTHS
            PlusPrice.Type.SIX_MONTHS -> PeriodType.SIX_MONTHS
            PlusPrice.Type.THREE_MONTHS -> PeriodType.THREE_MONTHS
        }
        // The payment type is always GIFT, and userId names the recipient, not the payer.
        val paymentInfo = paymentService.getGiftPlusPaymentInfo(
            paymentType = PaymentType.GIFT,
            periodType = periodType,
            userId = userId,
        )

        // The account travels with the customer, while amount, currency and the payment data go on the item.
        val customer = QuasaViaCustomer(
            accountId = paymentInfo.accountId,
            email = paymentInfo.email
        )

        val seller = QuasaViaSeller(
            publicId = paymentInfo.publicId
        )

        val item = QuasaViaItem(
            amount = paymentInfo.amount,
            description = paymentInfo.description,
            currency = paymentInfo.currency,
            data = paymentInfo.data
        )

        // The arguments are positional, so their order must match the BillDeps constructor.
        val billDeps = BillDeps(
            seller,
            item,
            customer
        )

        // Any failure from this call or from the payment info request above is thrown out of
        // execute; nothing is caught here.
        return payment.createBill(billDeps)
    }

    /**
     * Holds the plan length and the recipient id. execute destructures them by position, so
     * plusType must stay first.
     */
    data class Parameters(
        val plusType: PlusPrice.Type,
        /**
         * User id which will get plus subscription
         */
        val userId: Long
    )
}
