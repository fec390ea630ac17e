/*
 * Handles taps on parsed text links by kind. Anchors do nothing, and email addresses open a
 * chooser for a mailto send intent. Web URLs, mentions and hashtags are passed with their url to
 * Main.startMainWithLink.
 */
package ru.galnelio.osnova.di.impl.markwonPlugins

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.Main

class LinkClickResolverImpl @Inject constructor(
  @ApplicationContext private val appContext: Context
) : LinkClickResolver {
  override fun resolve(hyperlink: Hyperlink) {
    when (hyperlink) {
      is Hyperlink.Anchor -> {}
      is Hyperlink.Email -> {
        val emailIntent = Intent(
          Intent.ACTION_SENDTO,
          Uri.fromParts("mailto", hyperlink.url, null)
        )
        // Starting an activity from the application context rather than an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, and the chooser lets the user pick the mail app.
        appContext.startActivity(
          Intent.createChooser(emailIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
      }
      is Hyperlink.WebUrl,
      is Hyperlink.Mention,
      is Hyperlink.Hashtag -> {
        Main.startMainWithLink(appContext, hyperlink.url, true)
      }
    }
  }
}
