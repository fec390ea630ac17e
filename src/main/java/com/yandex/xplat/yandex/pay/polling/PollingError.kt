/*
 * Error type for polling failures that carries only a message string.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.YSError

class PollingError(message: String) : YSError(message)
