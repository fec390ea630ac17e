/*
 * Errors raised during card binding, each pairing a readable message with a
 * CardBindingServiceErrorCode. The companion holds one factory per kind of failure. Factories tied
 * to a binding-payment check response embed that response's status and description through
 * describeResponse, so the message shows which server answer caused the failure.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class CardBindingServiceError(
    message: String,
    val code: CardBindingServiceErrorCode
) : YSError(message) {
    companion object {
        /**
         * Formats a response as "<DiehardResponse: status - S, desc - D>";
         * CheckBindingPaymentResponse values are passed here, so they must be DiehardResponse
         * subtypes.
         */
        private fun describeResponse(response: DiehardResponse): String {
            return "<DiehardResponse: status - ${response.status}, desc - ${response.statusDescription}>"
        }

        fun cancelledError(): CardBindingServiceError {
            return CardBindingServiceError(
                message = "Card binding operation cancelled",
                code = CardBindingServiceErrorCode.cancelled
            )
        }

        fun challengeHandlingError(
            response: CheckBindingPaymentResponse,
            error: Any
        ): CardBindingServiceError {
            // Takes the message of a YSError and toString of any other thrown value, then quotes
            // that text inside the final message.
            val errorMessage = if (error is YSError)
                error.message
            else
                error.toString()

            val description = describeResponse(response)

            return CardBindingServiceError(
                message = "Failed to handle 3ds challenge for response: ${description}, error: \"${errorMessage}\"",
                code = CardBindingServiceErrorCode.challengeHandlingError
            )
        }

        fun invalidRedirectUrlError(response: CheckBindingPaymentResponse): CardBindingServiceError {
            val description = describeResponse(response)

            // The redirectUrl is wrapped in quotes so an empty or blank value stays visible in the
            // message.
            return CardBindingServiceError(
                message = "Invalid redirectUrl \"${response.redirectUrl}\" in response: ${description}",
                code = CardBindingServiceErrorCode.challengeInvalidRedirectUrl
            )
        }

        fun emptyOAuthTokenError(): CardBindingServiceError {
            return CardBindingServiceError(
                message = "Unable to bind a new card: OAuth token is empty.",
                code = CardBindingServiceErrorCode.emptyOAuthToken
            )
        }

        fun undefinedStatusError(response: CheckBindingPaymentResponse): CardBindingServiceError {
            val description = describeResponse(response)

            return CardBindingServiceError(
                message = "Undefined binding payment status: ${description}",
                code = CardBindingServiceErrorCode.undefinedStatus
            )
        }
    }
}
