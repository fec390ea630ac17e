/*
 * Signals failed validation and carries the ValidationResult, which BaseViewModel turns into a
 * fatal error.
 */
package com.yandex.pay.core.utils

import com.yandex.pay.core.data.ValidationResult

internal class ValidationException(
    val validationResult: ValidationResult
) : XPlatApiException(message = "Validation failed")
