/*
 * Groups authorization Action messages in one namespace; StoreToken and UserChanged carry a token
 * string, and the other five carry no data.
 */
package com.yandex.pay.core.actions

internal interface AuthorizationAction {

    class StoreToken(val token: String) : Action

    class UserChanged(val token: String) : Action

    object Authorize : Action

    object InvalidateStoredToken : Action

    object SelectUser : Action

    object Cancel : Action

    object Complete : Action
}
