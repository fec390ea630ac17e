/*
 * Carries a transport failure as a YSError tagged with a TransportErrorCodes value. The
 * constructor is private, so instances come only from the four factories; each one fixes the code
 * and passes the caller's message straight to YSError.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

class TransportError private constructor(val code: TransportErrorCodes, message: String) : YSError(message) {
    companion object {
        fun makeBadStatusError(message: String): TransportError {
            return TransportError(TransportErrorCodes.badStatusCode, message)
        }

        fun makeDataFormatError(message: String): TransportError {
            return TransportError(TransportErrorCodes.dataFormatError, message)
        }

        fun makeNoPayloadError(message: String): TransportError {
            return TransportError(TransportErrorCodes.noPayload, message)
        }

        fun makeJsonSerializationError(message: String): TransportError {
            return TransportError(TransportErrorCodes.jsonSerializationError, message)
        }
    }
}
