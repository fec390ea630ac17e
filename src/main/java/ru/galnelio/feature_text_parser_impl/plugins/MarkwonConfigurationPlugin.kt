/*
 * Routes link taps in Markwon-rendered text to a LinkClickResolver: the plugin swaps in its own
 * link resolver, so each tapped URL string becomes a Hyperlink and is passed on.
 */
package ru.galnelio.feature_text_parser_impl.plugins

import android.view.View
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.feature_text_parser_api.model.Hyperlink

class MarkwonConfigurationPlugin(
    private val linkClickResolver: LinkClickResolver
) : AbstractMarkwonPlugin() {

    private fun handleLinkClick(view: View, link: String) {
        val hyperlink = Hyperlink.fromUrl(link)
        linkClickResolver.resolve(hyperlink)
    }

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // With the resolver replaced, taps reach only handleLinkClick instead of Markwon's own
        // link handling.
        builder.linkResolver { view, link ->
            handleLinkClick(view, link)
        }
    }
}
