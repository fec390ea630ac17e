/*
 * Rewrites in-page links so that href="#name" becomes href="anchor:name", keeping the other
 * attributes and the link text.
 */
package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

class AnchorTagKeyAdderPlugin : AbstractMarkwonPlugin() {

    private val anchorHrefRegex = Regex("<a(.*?)href=\"#(.*?)\"(.*?)>(.*?)</a>")
    private val anchorHrefReplacement = "<a\$1href=\"anchor:\$2\"\$3>\$4</a>"

    override fun processMarkdown(markdown: String): String =
        anchorHrefRegex.replace(markdown, anchorHrefReplacement)

}
