/*
 * Request encoding whose reported kind is always JSON.
 */
package com.yandex.xplat.common

open class JsonRequestEncoding: RequestEncoding {
    override fun getKind(): RequestEncodingKind {
        return RequestEncodingKind.JSON
    }
}
