/*
 * Two payload-free singleton actions for starting and closing a session.
 */
package com.yandex.pay.core.actions

internal interface SessionAction {
    object StartSession : Action

    object CloseSession : Action
}
