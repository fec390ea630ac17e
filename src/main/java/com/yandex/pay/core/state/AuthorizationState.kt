/*
 * Holds the OAuth token and whether it is loading; initial() starts with OAuthToken.empty() and
 * loading false.
 */
package com.yandex.pay.core.state

import com.yandex.pay.core.data.OAuthToken

internal data class AuthorizationState(
    val token: OAuthToken,
    val loading: Boolean,
) {
    companion object {
        fun initial() = AuthorizationState(
            token = OAuthToken.empty(),
            loading = false,
        )
    }
}
