/*
 * Groups general flow actions; ConfirmOrderDetailsValidated carries OrderDetails and SetError
 * carries an ErrorType, while the object actions carry no data.
 */
package com.yandex.pay.core.actions

import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.OrderDetails

internal interface GeneralActions {
    object KickOff : Action

    class ConfirmOrderDetailsValidated(val details: OrderDetails) : Action

    class SetError(val error: ErrorType) : Action

    object ResetLoading : Action

    object RecoverFromError : Action
}
