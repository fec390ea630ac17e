/*
 * Classifies a link URL by its scheme prefix into a sealed set of hyperlink kinds.
 */
package ru.galnelio.feature_text_parser_api.model

public sealed interface Hyperlink {
  public val url: String

  public data class Anchor(override val url: String) : Hyperlink
  public data class WebUrl(override val url: String) : Hyperlink
  public data class Hashtag(override val url: String, val hashtag: String) : Hyperlink
  public data class Mention(override val url: String) : Hyperlink
  public data class Email(override val url: String) : Hyperlink

  public companion object {
    public fun fromUrl(url: String): Hyperlink {
      return when {
        // Checks run in order, and each strips its prefix because startsWith already matched.
        url.startsWith("anchor:") -> Anchor(url = url.substringAfter("anchor:", url))
        url.startsWith("mailto:") -> Email(url = url.substringAfter("mailto:", url))
        url.startsWith("mention:") -> Mention(url = url.substringAfter("mention:", url))
        url.startsWith("hashtag:") -> Hashtag(
          url = url.substringAfter("hashtag:", url),
          hashtag = "#${url.split("/").lastOrNull() ?: ""}"
        )
        else -> WebUrl(url = url)
      }
    }
  }
}
