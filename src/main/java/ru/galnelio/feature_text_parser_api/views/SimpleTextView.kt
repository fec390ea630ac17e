/*
 * A Hilt-injected text view that renders markdown through the parser's Markwon instance and can
 * make its links clickable. setTextWithLinks sets selectability, installs or clears a movement
 * method whose listeners route Anchor links to the anchor listener and other links to the
 * long-click listener, then renders the trimmed text. setLinkColor recolours styled spans already
 * on the text, and onTouchEvent reports touches as consumed based on the movement method's
 * link-press state.
 */
package ru.galnelio.feature_text_parser_api.views

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.feature_text_parser_api.R
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.feature_text_parser_api.movementMethod.BetterMovementMethod
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory
import ru.galnelio.feature_text_parser_api.span.MutableStyledSpan
import ru.galnelio.feature_text_parser_impl.TextParserImpl

@AndroidEntryPoint(androidx.appcompat.widget.AppCompatTextView::class)
public class SimpleTextView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = defaultValue,
) : Hilt_SimpleTextView(context, attributeSet, defStyleAttr) {
  @Inject
  public lateinit var textParser: TextParser

  @Inject
  public lateinit var movementMethodFactory: MovementMethodFactory

  /**
   * Read once from resources at construction and passed to every movement method created here.
   */
  private val linkColor = context.getColor(R.color.link)

  public fun setTextWithLinks(
    text: String?,
    withLinks: Boolean,
    selectable: Boolean = false,
    longClickListener: OnHyperlinkLongClickListener? = null,
    anchorClickListener: OnAnchorClickListener? = null,
  ) {
    setTextIsSelectable(selectable)
    this.movementMethod =
      if (withLinks) {
        movementMethodFactory.getMovementMethod(linkColor).apply {
          // Only an Anchor with a listener present is reported as handled, and any other link
          // returns false.
          setOnLinkClickListener { _, url ->
            val hyperlink = Hyperlink.fromUrl(url)
            if (hyperlink is Hyperlink.Anchor && anchorClickListener != null) {
              anchorClickListener.onAnchorClick(hyperlink)
              true
            } else {
              false
            }
          }
          // A long press on an Anchor still goes to the anchor listener, while any other kind goes
          // to the long-click listener if one is set.
          setOnLinkLongClickListener { _, url ->
            val hyperlink = Hyperlink.fromUrl(url)
            if (hyperlink is Hyperlink.Anchor && anchorClickListener != null) {
              anchorClickListener.onAnchorClick(hyperlink)
              true
            } else if (longClickListener != null) {
              longClickListener.onHyperlinkLongClick(hyperlink)
              true
            } else {
              false
            }
          }
        }
      } else {
        null
      }

    val parser = textParser as TextParserImpl
    // Must be set on each call because parseHtml switches the same flag off.
    parser.settings.enabled = true
    // Null text renders as an empty string, and surrounding whitespace is removed.
    parser.markwon.setMarkdown(this, (text ?: "").trim())
  }

  public fun setLinkColor(color: Int) {
    // Returns when the current text is not spannable, so no spans exist to recolour.
    val spannable = text as? Spannable ?: return
    spannable.getSpans(0, spannable.length, MutableStyledSpan::class.java).forEach {
      it.textColor = color
    }

    // Span colour changes don't alter the text, so a redraw is requested explicitly.
    invalidate()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Exceptions from the base handler are swallowed and count as not consumed.
    return runCatching {
      super.onTouchEvent(event)
    }.getOrDefault(false).let {
      val linkPressed = (movementMethod as? BetterMovementMethod)?.linkPressed ?: false
      // A non-selectable view tapped outside a link returns false even when the base handler
      // consumed the touch.
      linkPressed || (isTextSelectable && it)
    }
  }

  private companion object {
    private const val defaultValue = 0
  }
}
