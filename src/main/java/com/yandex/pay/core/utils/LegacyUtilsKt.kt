/*
 * Builds a thread factory that gives every thread it creates the same name and sets its daemon
 * flag.
 */
@file:JvmName("LegacyUtilsKt")

package com.yandex.pay.core.utils

import java.util.concurrent.ThreadFactory

@Deprecated(message = "Use platform.newThreadFactory")
internal fun newThreadFactory(name: String, daemon: Boolean): ThreadFactory =
    ThreadFactory { r ->
        val thread = Thread(r, name)
        thread.isDaemon = daemon

        thread
    }
