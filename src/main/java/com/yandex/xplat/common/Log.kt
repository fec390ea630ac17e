package com.yandex.xplat.common

/**
 * The logger that xplat code writes to; Log.instance writes to the Android log until another
 * logger is set.
 */
class Log private constructor() {
    companion object {
        var instance: Logger = object : Logger {
            override fun log(message: String) {
                android.util.Log.i("xplat", message)
            }
        }
    }
}
