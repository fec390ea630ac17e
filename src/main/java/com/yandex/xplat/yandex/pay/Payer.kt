/*
 * Holds the payer's OAuth token and uid; either may be null.
 */
package com.yandex.xplat.yandex.pay

open class Payer(val oauthToken: String?, private val uid: String?)
