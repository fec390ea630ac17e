/*
 * Public exception with no message; the empty companion object lets extension functions be
 * declared on YandexPayLibException itself.
 */
package com.yandex.pay.core.utils

class YandexPayLibException : Exception() {

    companion object
}
