/*
 * Callback that receives a link URL and returns a Boolean.
 */
package ru.galnelio.feature_text_parser_api.listener

fun interface OnHandleLinkListener {
    fun handleLink(url: String): Boolean
}
