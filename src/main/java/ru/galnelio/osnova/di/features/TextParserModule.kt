/*
 * Builds the Markwon-based text parsing stack for the whole app. Each plugin has its own provider
 * and is handed to provideMarkwon, which registers the plugins in a fixed order and builds one
 * shared Markwon instance. AnnotatedStringProvider and TextParserImpl both receive that same
 * instance. MarkwonPluginSettings is the other shared singleton: HashtagToHtmlTagPlugin and
 * TextParserImpl get the same settings object. The plugin providers are unscoped, so Dagger calls
 * a provider again on each request and returns a fresh object.
 */
package ru.galnelio.osnova.di.features

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import androidx.core.util.PatternsCompat

import dagger.Module
import dagger.Provides

import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.tag.EmphasisHandler
import io.noties.markwon.html.tag.LinkHandler
import io.noties.markwon.html.tag.StrongEmphasisHandler

import javax.inject.Singleton

import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory
import ru.galnelio.feature_text_parser_impl.MovementMethodFactoryImpl
import ru.galnelio.feature_text_parser_impl.TextParserImpl
import ru.galnelio.feature_text_parser_impl.annotatedString.AnnotatedStringProvider
import ru.galnelio.feature_text_parser_impl.plugins.AnchorTagKeyAdderPlugin
import ru.galnelio.feature_text_parser_impl.plugins.CustomCorePlugin
import ru.galnelio.feature_text_parser_impl.plugins.EndNewLineRemoverPlugin
import ru.galnelio.feature_text_parser_impl.plugins.HashtagToHtmlTagPlugin
import ru.galnelio.feature_text_parser_impl.plugins.LinkToHtmlTagPlugin
import ru.galnelio.feature_text_parser_impl.plugins.MentionToHtmlTagPlugin
import ru.galnelio.feature_text_parser_impl.plugins.NewLineReplacerPlugin
import ru.galnelio.feature_text_parser_impl.plugins.SurroundingPTagsRemoverPlugin
import ru.galnelio.feature_text_parser_impl.settings.MarkwonPluginSettings

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object TextParserModule {

    //
    // Anchor tag plugin
    //

    @Provides
    fun provideAnchorTagKeyAdderPlugin(): AnchorTagKeyAdderPlugin = AnchorTagKeyAdderPlugin()

    //
    // Annotated string provider
    //

    @Provides
    fun provideAnnotatedStringProvider(
        markwon: Markwon,
        linkClickResolver: LinkClickResolver
    ): AnnotatedStringProvider {
        // Receives the singleton Markwon, so its output follows the plugin setup in
        // provideMarkwon.
        return AnnotatedStringProvider(markwon, linkClickResolver)
    }

    //
    // Custom core plugin
    //

    @Provides
    fun provideCustomCorePlugin(
        themeResourcesProvider: ThemeResourcesProvider,
        linkClickResolver: LinkClickResolver
    ): CustomCorePlugin {
        // Shares LinkClickResolver with AnnotatedStringProvider; provideMarkwon registers this
        // plugin first.
        return CustomCorePlugin(themeResourcesProvider, linkClickResolver)
    }

    //
    // Remove new line at the end plugin
    //

    @Provides
    fun provideEndNewLineRemoverPlugin(): EndNewLineRemoverPlugin = EndNewLineRemoverPlugin()

    //
    // Hashtag plugin
    //

    @Provides
    fun provideHashtagToHtmlTagPlugin(markwonPluginSettings: MarkwonPluginSettings): HashtagToHtmlTagPlugin {
        return HashtagToHtmlTagPlugin(markwonPluginSettings)
    }

    //
    // HTML plugin
    //

    @Provides
    fun provideHtmlPlugin(): HtmlPlugin {
        // excludeDefaults(true) drops HtmlPlugin's built-in tag handlers, so only the three
        // handlers added below are registered. Link, emphasis and strong emphasis tags get
        // handlers; other HTML tags get no handler from this plugin.
        return HtmlPlugin.create().apply {
            excludeDefaults(true)
            addHandler(LinkHandler())
            addHandler(EmphasisHandler())
            addHandler(StrongEmphasisHandler())
        }
    }

    //
    // Link plugin (regular expressions)
    //

    @Provides
    fun provideLinkToHtmlTagPlugin(): LinkToHtmlTagPlugin {
        // AUTOLINK_WEB_URL is the Android web-URL pattern; toRegex wraps that Java Pattern as a
        // Kotlin Regex for the plugin.
        val urlRegex = PatternsCompat.AUTOLINK_WEB_URL.toRegex()
        return LinkToHtmlTagPlugin(urlRegex)
    }

    //
    // Markwon itself
    //

    @Provides
    @Singleton
    fun provideMarkwon(
        @ApplicationContext context: Context,
        mentionToHtmlTagPlugin: MentionToHtmlTagPlugin,
        surroundingPTagsRemoverPlugin: SurroundingPTagsRemoverPlugin,
        hashtagToHtmlTagPlugin: HashtagToHtmlTagPlugin,
        htmlPlugin: HtmlPlugin,
        anchorTagKeyAdderPlugin: AnchorTagKeyAdderPlugin,
        linkToHtmlTagPlugin: LinkToHtmlTagPlugin,
        newLineReplacerPlugin: NewLineReplacerPlugin,
        endNewLineRemoverPlugin: EndNewLineRemoverPlugin,
        corePlugin: CustomCorePlugin,
    ): Markwon {
        // Plugins are registered in the order of the usePlugin calls below. Markwon applies plugin
        // hooks in registration order unless a plugin requires another one, so moving a line can
        // change what each later plugin sees.
        val builder = Markwon.builder(context)
        builder.usePlugin(corePlugin)

        builder.usePlugin(htmlPlugin)

        builder.usePlugin(surroundingPTagsRemoverPlugin)
        builder.usePlugin(anchorTagKeyAdderPlugin)

        builder.usePlugin(hashtagToHtmlTagPlugin)
        builder.usePlugin(mentionToHtmlTagPlugin)
        builder.usePlugin(linkToHtmlTagPlugin)

        builder.usePlugin(newLineReplacerPlugin)
        builder.usePlugin(endNewLineRemoverPlugin)

        // @Singleton keeps this single Markwon, with the nine injected plugins, for the lifetime
        // of the singleton component.
        return builder.build()
    }

    //
    // Markwon plugin settings
    //

    @Provides
    @Singleton
    fun provideMarkwonPluginSettings(): MarkwonPluginSettings = MarkwonPluginSettings()

    //
    // Mention plugin
    //

    @Provides
    fun provideMentionToHtmlTagPlugin(): MentionToHtmlTagPlugin = MentionToHtmlTagPlugin()

    //
    // Movement method factory
    //

    @Provides
    fun provideMovementMethodFactory(): MovementMethodFactory = MovementMethodFactoryImpl()

    //
    // New line plugin
    //

    @Provides
    fun provideNewLineReplacerPlugin(): NewLineReplacerPlugin = NewLineReplacerPlugin()

    //
    // Surrounding P tags remover plugin
    //

    @Provides
    fun provideSurroundingPTagsRemoverPlugin(): SurroundingPTagsRemoverPlugin = SurroundingPTagsRemoverPlugin()

    //
    // Text parser
    //

    @Provides
    fun provideTextParser(
        markwon: Markwon,
        markwonPluginSettings: MarkwonPluginSettings,
        linkToHtmlTagPlugin: LinkToHtmlTagPlugin,
        annotatedStringProvider: AnnotatedStringProvider,
    ): TextParser {
        // markwonPluginSettings is the same singleton object that the hashtag plugin inside
        // Markwon holds. linkToHtmlTagPlugin is a fresh instance, not the one registered in
        // Markwon, because its provider is unscoped.
        return TextParserImpl(
            markwon,
            markwonPluginSettings,
            linkToHtmlTagPlugin,
            annotatedStringProvider
        )
    }
}
