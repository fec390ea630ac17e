package com.yandex.pay.core.storage

import com.yandex.pay.core.data.OAuthToken

/**
 * Is this token storage has OAuth token
 */
internal val Storage<OAuthToken>.isAuthorized: Boolean get() =
    get()?.isEmptyValue == false

/**
 * A stored token with an empty value counts as not authorized.
 */
internal val Storage<OAuthToken>.isNotAuthorized: Boolean get() = !isAuthorized
