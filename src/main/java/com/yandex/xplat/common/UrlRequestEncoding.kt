/*
 * A RequestEncoding that always reports kind URL.
 */
package com.yandex.xplat.common

open class UrlRequestEncoding : RequestEncoding {
    private val kind = RequestEncodingKind.URL

    override fun getKind(): RequestEncodingKind {
        return kind
    }
}
