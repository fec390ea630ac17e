/*
 * The ten inputs match the return types of the plugin factories in this package, plus a Context.
 * The Markwon returned is the type that the AnnotatedStringProvider and TextParser factories take.
 * Each get() resolves the Context and every plugin provider in one pass and then calls the static
 * method, so an exception from any provider stops the build before the module is reached.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;
import io.noties.markwon.html.HtmlPlugin;

import ru.galnelio.feature_text_parser_impl.plugins.AnchorTagKeyAdderPlugin;
import ru.galnelio.feature_text_parser_impl.plugins.CustomCorePlugin;
import ru.galnelio.feature_text_parser_impl.plugins.EndNewLineRemoverPlugin;
import ru.galnelio.feature_text_parser_impl.plugins.HashtagToHtmlTagPlugin;
import ru.galnelio.feature_text_parser_impl.plugins.LinkToHtmlTagPlugin;
import ru.galnelio.feature_text_parser_impl.plugins.MentionToHtmlTagPlugin;
import ru.galnelio.feature_text_parser_impl.plugins.NewLineReplacerPlugin;
import ru.galnelio.feature_text_parser_impl.plugins.SurroundingPTagsRemoverPlugin;

/**
 * Assembles Markwon from a Context and nine plugin bindings. All of them pass unchanged to the
 * module's provideMarkwon.
 */
public final class TextParserModule_ProvideMarkwonFactory implements Provider<Markwon> {
  /**
   * The Context goes to the module first, and the plugins follow in the constructor's parameter
   * order.
   */
  private final Provider<Context> context;

  private final Provider<MentionToHtmlTagPlugin> mentionToHtmlTagPlugin;

  private final Provider<SurroundingPTagsRemoverPlugin> surroundingPTagsRemoverPlugin;

  private final Provider<HashtagToHtmlTagPlugin> hashtagToHtmlTagPlugin;

  private final Provider<HtmlPlugin> htmlPlugin;

  private final Provider<AnchorTagKeyAdderPlugin> anchorTagKeyAdderPlugin;

  private final Provider<LinkToHtmlTagPlugin> linkToHtmlTagPlugin;

  private final Provider<NewLineReplacerPlugin> newLineReplacerPlugin;

  private final Provider<EndNewLineRemoverPlugin> endNewLineRemoverPlugin;

  /**
   * The CustomCorePlugin is stored under the name corePlugin and passed last.
   */
  private final Provider<CustomCorePlugin> corePlugin;

  /**
   * Every parameter has a distinct type, so swapping two arguments here or in get() would fail to
   * compile. Type checking therefore guards the order.
   */
  public TextParserModule_ProvideMarkwonFactory(Provider<Context> context,
      Provider<MentionToHtmlTagPlugin> mentionToHtmlTagPlugin,
      Provider<SurroundingPTagsRemoverPlugin> surroundingPTagsRemoverPlugin,
      Provider<HashtagToHtmlTagPlugin> hashtagToHtmlTagPlugin, Provider<HtmlPlugin> htmlPlugin,
      Provider<AnchorTagKeyAdderPlugin> anchorTagKeyAdderPlugin,
      Provider<LinkToHtmlTagPlugin> linkToHtmlTagPlugin,
      Provider<NewLineReplacerPlugin> newLineReplacerPlugin,
      Provider<EndNewLineRemoverPlugin> endNewLineRemoverPlugin,
      Provider<CustomCorePlugin> corePlugin) {
    this.context = context;
    this.mentionToHtmlTagPlugin = mentionToHtmlTagPlugin;
    this.surroundingPTagsRemoverPlugin = surroundingPTagsRemoverPlugin;
    this.hashtagToHtmlTagPlugin = hashtagToHtmlTagPlugin;
    this.htmlPlugin = htmlPlugin;
    this.anchorTagKeyAdderPlugin = anchorTagKeyAdderPlugin;
    this.linkToHtmlTagPlugin = linkToHtmlTagPlugin;
    this.newLineReplacerPlugin = newLineReplacerPlugin;
    this.endNewLineRemoverPlugin = endNewLineRemoverPlugin;
    this.corePlugin = corePlugin;
  }

  @Override
  public Markwon get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order:
    // Context, mention, surrounding p tags remover, hashtag, html, anchor key adder, link, newline
    // replacer, end newline remover, core plugin. An exception from any one of them stops the
    // build before the module runs.
    return provideMarkwon(context.get(), mentionToHtmlTagPlugin.get(), surroundingPTagsRemoverPlugin.get(), hashtagToHtmlTagPlugin.get(), htmlPlugin.get(), anchorTagKeyAdderPlugin.get(), linkToHtmlTagPlugin.get(), newLineReplacerPlugin.get(), endNewLineRemoverPlugin.get(), corePlugin.get());
  }

  /**
   * Arguments reach the module in the order received. A null Markwon throws
   * NullPointerException here, before any parser built on it sees the value.
   */
  public static Markwon provideMarkwon(Context context,
      MentionToHtmlTagPlugin mentionToHtmlTagPlugin,
      SurroundingPTagsRemoverPlugin surroundingPTagsRemoverPlugin,
      HashtagToHtmlTagPlugin hashtagToHtmlTagPlugin, HtmlPlugin htmlPlugin,
      AnchorTagKeyAdderPlugin anchorTagKeyAdderPlugin, LinkToHtmlTagPlugin linkToHtmlTagPlugin,
      NewLineReplacerPlugin newLineReplacerPlugin, EndNewLineRemoverPlugin endNewLineRemoverPlugin,
      CustomCorePlugin corePlugin) {
    // The module is reached through its static INSTANCE, so this factory holds no module object.
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideMarkwon(context, mentionToHtmlTagPlugin, surroundingPTagsRemoverPlugin, hashtagToHtmlTagPlugin, htmlPlugin, anchorTagKeyAdderPlugin, linkToHtmlTagPlugin, newLineReplacerPlugin, endNewLineRemoverPlugin, corePlugin));
  }
}
