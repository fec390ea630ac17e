package com.yandex.xplat.common

/**
 * Reports which RequestEncodingKind should be used to encode request parameters.
 */
interface RequestEncoding {
    fun getKind(): RequestEncodingKind
}
