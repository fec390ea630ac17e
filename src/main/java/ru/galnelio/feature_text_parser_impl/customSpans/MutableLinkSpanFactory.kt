/*
 * Builds the span for each markdown link: a MutableLinkSpanImpl holding the render theme, the link
 * destination and the configured resolver, tinted with the theme's link color.
 */
package ru.galnelio.feature_text_parser_impl.customSpans

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps

import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.feature_text_parser_impl.R

class MutableLinkSpanFactory (
    private val themeResourcesProvider: ThemeResourcesProvider,
) : SpanFactory {

    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any? {
        val theme = configuration.theme()
        // require throws instead of returning null when the render props carry no destination.
        val link = CoreProps.LINK_DESTINATION.require(props)
        val resolver = configuration.linkResolver()

        return MutableLinkSpanImpl(theme, link, resolver).apply {
            // The color is looked up on every call, so each new span takes the current theme's
            // link color.
            textColor = themeResourcesProvider.getThemeColor(R.color.link)
        }
    }

}
