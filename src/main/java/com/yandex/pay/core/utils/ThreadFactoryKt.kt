package com.yandex.pay.core.utils

import java.util.concurrent.ThreadFactory

/**
 * Threads named name, daemon or not.
 */
fun threadFactory(name: String, daemon: Boolean): ThreadFactory =
    ThreadFactory { r ->
        Thread(r, name).also { it.isDaemon = daemon }
    }
