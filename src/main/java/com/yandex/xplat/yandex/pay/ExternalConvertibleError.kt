/*
 * Base error that carries a kind, a trigger, an optional numeric code and a private status
 * alongside its message.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class ExternalConvertibleError(val kind: ExternalErrorKind, val trigger: ExternalErrorTrigger, val code: Int?, private val status: String?, message: String) : YSError(message) {

}
