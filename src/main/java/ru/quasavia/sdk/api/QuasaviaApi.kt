package ru.quasavia.sdk.api

import ru.quasavia.sdk.configuration.PaymentConfiguration

/**
 * Stand-in for the QuasaVia payment API, whose servers can't be had here. It answers every payment
 * request as declined, so no payment is ever made, and knows no SBP banks.
 */
class QuasaviaApi {

    enum class PaymentMethod {
        TPay,
        SberPay,
        Sbp,
        MirPay
    }

    /**
     * Outcome of one payment request; reasonCode tells why it was declined.
     */
    data class PaymentResult(
        val transactionId: Long?,
        val succeeded: Boolean,
        val reasonCode: Int?
    )

    /**
     * A bank that pays through SBP, and the link that opens its app.
     */
    data class SbpBank(
        val name: String,
        val deepLink: String?
    )

    companion object {
        /**
         * Reason code of a payment that the payment service declined.
         */
        const val REASON_DECLINED = 5051
    }

    suspend fun pay(configuration: PaymentConfiguration, method: PaymentMethod, bank: SbpBank? = null): PaymentResult =
        PaymentResult(transactionId = null, succeeded = false, reasonCode = REASON_DECLINED)

    suspend fun sbpBanks(): List<SbpBank> = listOf()
}
