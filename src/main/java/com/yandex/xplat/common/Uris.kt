/*
 * Parses a string into a Uri after first validating it with java.net.URI. Any failure returns null
 * instead of throwing.
 */
package com.yandex.xplat.common

import java.net.URI

object Uris {
    fun parse2(value: String): Uri? {
        return try {
            val parsedAndValidUri = URI(value).toString()
            val uri = android.net.Uri.parse(parsedAndValidUri)
            DefaultUri(uri)
        } catch (e: Throwable) {
            null
        }
    }
}
