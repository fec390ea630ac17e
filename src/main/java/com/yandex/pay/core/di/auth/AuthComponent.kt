/*
 * Wraps the authorization view model built by the auth builder.
 */
package com.yandex.pay.core.di.auth

import com.yandex.pay.core.viewmodels.AuthorizationViewModel

internal class AuthComponent(
    val viewModel: AuthorizationViewModel,
)
