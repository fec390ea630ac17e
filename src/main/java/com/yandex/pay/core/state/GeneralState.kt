/*
 * Wraps an optional ErrorType, which starts as null, meaning no error.
 */
package com.yandex.pay.core.state

import com.yandex.pay.core.data.ErrorType

internal data class GeneralState(
    val error: ErrorType?
) {
    companion object {
        fun initial() = GeneralState(error = null)
    }
}
