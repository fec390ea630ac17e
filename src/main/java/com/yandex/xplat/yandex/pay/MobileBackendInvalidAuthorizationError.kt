/*
 * Builds authorization errors raised inside the SDK when one of the two credentials, Oauth or Uid,
 * is missing. Each message joins a fixed description with the name of the missing field.
 */
package com.yandex.xplat.yandex.pay

internal open class MobileBackendInvalidAuthorizationError internal constructor(
    message: String
) : ExternalConvertibleError(
    ExternalErrorKind.authorization,
    ExternalErrorTrigger.internal_sdk,
    null,
    null,
    message
) {
    companion object {
        internal val description: String = "Mobile backend invalid authorization error"

        /**
         * Both factories below go through here, so their messages share one prefix. For example,
         * missingUidError() gives the description followed by ': "Uid" field is missing' and the
         * request to provide both values.
         */
        private fun missingFieldError(fieldName: String): MobileBackendInvalidAuthorizationError =
            MobileBackendInvalidAuthorizationError(
                description + ": " + "\"$fieldName\" field is missing. Please, make sure that both \"Oauth\" & \"Uid\" values are provided."
            )

        internal fun missingOauthError(): MobileBackendInvalidAuthorizationError =
            missingFieldError("Oauth")

        internal fun missingUidError(): MobileBackendInvalidAuthorizationError =
            missingFieldError("Uid")
    }
}
