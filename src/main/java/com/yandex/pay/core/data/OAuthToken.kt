/*
 * Wraps a user's OAuth token string, built directly or from an auth SDK token.
 */
package com.yandex.pay.core.data

import com.yandex.authsdk.YandexAuthToken

/**
 * User's OAuth token. Can be empty.
 */
@JvmInline
public value class OAuthToken(public val value: String) {

    /**
     * Compares the wrapped string with that of empty.
     */
    public val isEmpty: Boolean
        get() = this == empty

    public companion object {

        public val empty: OAuthToken
            get() = OAuthToken("")

        public fun fromAuthToken(authToken: YandexAuthToken): OAuthToken = OAuthToken(authToken.value)
    }
}
