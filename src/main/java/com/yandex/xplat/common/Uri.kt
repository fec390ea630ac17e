/*
 * Puts an Android Uri behind a small interface; DefaultUri turns each absent scheme, host or path
 * into an empty string.
 */
package com.yandex.xplat.common

/**
 * A parsed URI.
 */
interface Uri {
    fun getScheme(): String
    fun getHost(): String
    fun getPath(): String
    fun getQueryParameter(name: String): String?
    fun getAbsoluteString(): String
}

class DefaultUri(private val uri: android.net.Uri) : Uri {
    override fun getScheme(): String = uri.scheme ?: ""
    override fun getHost(): String = uri.host ?: ""
    override fun getPath(): String = uri.path ?: ""
    /**
     * Unlike the other getters, a missing parameter stays null here.
     */
    override fun getQueryParameter(name: String): String? = uri.getQueryParameter(name)
    override fun getAbsoluteString(): String = uri.toString()
}
