/*
 * Callback that middleware uses to send a new action back into the store.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action

internal fun interface Dispatch {
    fun send(action: Action)
}
