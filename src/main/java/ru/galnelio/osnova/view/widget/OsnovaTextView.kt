/*
 * Renders text in a TextView, either as markdown or plain, and reports taps on its links.
 * setMarkdown first rewrites escape sequences and mention syntax. It then parses with
 * MarkdownTextParser, using either a default tag set or tags given through setMarkdownTags; the
 * default set is built from the current link color, text size and line height. After that it
 * installs the text, optionally the link movement method, and the click listeners. The custom
 * movement method records which ClickableSpan a touch landed on, and onTouchEvent uses that record
 * to decide whether the view consumes the event.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import javax.inject.Inject

import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.ktx.openLink
import ru.galnelio.core_utils.spans.UrlNoUnderlineSpan
import ru.galnelio.osnova.util.helper.RegExHelper
import ru.galnelio.osnova.util.markdown.BetterLinkMovementMethod
import ru.galnelio.osnova.util.markdown.MarkdownTag
import ru.galnelio.osnova.util.markdown.MarkdownTextParser
import ru.galnelio.osnova.util.markdown.spans.QuoteSpan
import ru.galnelio.osnova.util.markdown.tags.BackgroundColorTag
import ru.galnelio.osnova.util.markdown.tags.BoldItalicTag
import ru.galnelio.osnova.util.markdown.tags.BoldTag
import ru.galnelio.osnova.util.markdown.tags.EmailTag
import ru.galnelio.osnova.util.markdown.tags.HashTag
import ru.galnelio.osnova.util.markdown.tags.ItalicTag
import ru.galnelio.osnova.util.markdown.tags.Link2Tag
import ru.galnelio.osnova.util.markdown.tags.LinkTag
import ru.galnelio.osnova.util.markdown.tags.MentionTag
import ru.galnelio.osnova.util.markdown.tags.WebLinkTag
import ru.galnelio.osnova.view.activity.AppLinksActivity

import timber.log.Timber

@AndroidEntryPoint(AppCompatTextView::class)
open class OsnovaTextView(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_OsnovaTextView(context, attrs) {

    /**
     * Last value passed to setLineHeight. It is handed to MentionTag whenever the default tags are
     * built.
     */
    private var lineHeight: Int = 0
    /**
     * Size as passed to setTextSize, in whatever unit that call used and not converted to pixels.
     * It is also handed to MentionTag.
     */
    private var textSize: Float = 0.0f
    /**
     * Created in init, but installed as movementMethod only when setMarkdown runs with
     * withMovement true.
     */
    protected var betterLinkMovementMethodCustom: BetterLinkMovementMethodCustom? = null

    /**
     * Movement method that remembers the span under the latest touch, so the enclosing view can
     * tell link taps from other touches.
     */
    protected inner class BetterLinkMovementMethodCustom : BetterLinkMovementMethod() {
        var clickedSpan: ClickableSpan? = null
            private set

        override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
            // Looked up before delegating, so clickedSpan is null when the touch is not on a span.
            // It keeps its value until the next touch this method sees.
            clickedSpan = findClickedSpan(textView, text, event)
            return super.onTouchEvent(textView, text, event)
        }
    }

    @Inject
    lateinit var appConfiguration: OsnovaConfiguration

    var markdownDelegateClickListener: MarkdownDelegateClickListener? = null
    var markdownTagClickListener: MarkdownTagClickListener? = null

    private var markdownLinkColor: Int? = null
    private var markdownTagsSet = false
    private var nativeSelectable = false

    /**
     * With an empty body, scroll requests, including those from a movement method or from
     * selection, leave the text in place.
     */
    override fun scrollTo(x: Int, y: Int) {
        // Ignore this scrollTo() call
    }

    /**
     * Kind of link passed to MarkdownDelegateClickListener. The tap handler set in setMarkdown
     * reports WebUrl for every tapped link.
     */
    sealed class LinkType {
        object WebUrl : LinkType()
        object Email : LinkType()
        object Hashtag : LinkType()
        object Mention : LinkType()
        object Anchor : LinkType()
    }

    interface MarkdownDelegateClickListener {
        fun onLinkClick(url: String, linkType: LinkType)
    }

    /**
     * Routes link targets to the browser or to AppLinksActivity. setMarkdown replaces any instance
     * assigned here with its own on every call.
     */
    interface MarkdownTagClickListener {
        fun openInBrowser(url: String?)
        fun openAppLinkById(link: String?)
        fun openAppLink(link: String?)
        fun openAppLinkWithConfig(link: String?)
    }

    /**
     * Nullable, so every use goes through a safe call. When it is null, parsing yields null and
     * the view shows empty text.
     */
    private var markdownTextParser: MarkdownTextParser? = MarkdownTextParser.create(context)

    init {
        setLinkTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryLink))
        betterLinkMovementMethodCustom = BetterLinkMovementMethodCustom()
    }

    /**
     * Copies the current text and swaps every URLSpan for a UrlNoUnderlineSpan with the same URL
     * and range, then sets the copy back as the text. Spans of other types are carried into the
     * copy unchanged.
     */
    private fun removeUrlUnderlines() {
        val spannable: Spannable = SpannableString(text)
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            val url = span.url
            spannable.setSpan(UrlNoUnderlineSpan(url), start, end, 0)
        }
        text = spannable
    }

    /**
     * Convenience form that always parses the text as markdown.
     */
    fun setMarkdown(text: CharSequence?, withMovement: Boolean, preserveUnderlines: Boolean = false) {
        setMarkdown(text, true, withMovement, preserveUnderlines)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any exception from the superclass touch handling, which runs the movement method, counts
        // as not handled instead of propagating.
        val clickableResult = try {
            super.onTouchEvent(event)
        } catch (e: Exception) {
            false
        }
        // The event is consumed when the movement method found a span under the touch, or when
        // native selection is on and the superclass handled it. Otherwise false is returned.
        return if (betterLinkMovementMethodCustom?.clickedSpan != null || (nativeSelectable && clickableResult)) {
            true
        } else {
            false
        }
    }

    open fun setMarkdown(
        text: CharSequence?,
        asMarkdown: Boolean,
        withMovement: Boolean,
        preserveUnderlines: Boolean = false,
    ) {
        // Null text returns at once and leaves the current text, movement method and listeners as
        // they were.
        if (text == null) return

        // The order matters. The double-backslash star is replaced before the single one, so no
        // stray backslash is left behind, and the backslash removals come after every
        // escaped-character replacement. Escaped brackets become fullwidth ones, which the
        // ASCII-bracket mention pattern below cannot match. The removals also strip the backslash
        // from the shrug emoticon, so the last step restores it: ¯\_(ツ)_/¯ becomes ¯_(ツ)_/¯ and
        // then ¯\_(ツ)_/¯ again.
        var markdownText = text.toString()
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("\\\\*", "✱")
            .replace("\\*", "✱")
            .replace("\\[", "［")
            .replace("\\]", "］")
            .replace("\\\\", "")
            .replace("\\", "")
            .replace("¯_(ツ)_/¯", "¯\\_(ツ)_/¯")

        // Matches mentions of the form [@id|name], where id is a positive number without leading
        // zeros, and captures the name.
        val matcher = Pattern.compile("\\[\\@[1-9]\\d*\\|(.+?)\\]").matcher(markdownText)

        val divider = "|"

        // The matcher scans the string as it was before this loop, so reassigning markdownText
        // does not disturb the search. Example: [@42|abc] gives invalidText |abc] and validText
        // |@abc], producing [@42|@abc]. replace changes every occurrence at once, so a repeated
        // mention is rewritten on its first match and later matches find nothing left to change.
        while (matcher.find()) if (matcher.groupCount() >= 1) {
            val mentionText = matcher.group()
            val mentionName = matcher.group(1)

            val dividerIndex = mentionText.indexOf(divider)
            val invalidText = mentionText.substring(dividerIndex, mentionText.length)
            val validText = "$divider@$mentionName]"

            markdownText = markdownText.replace(invalidText, validText)
        }

        markdownTextParser?.let {
            // Unless setMarkdownTags supplied custom tags, the default tags are rebuilt on every
            // call, so a link color, text size or line height changed since the last call takes
            // effect here. markdownLinkColor is a color resource id and falls back to the theme
            // link color.
            if (!markdownTagsSet) {
                it.setTags(
                    arrayOf(
                        BoldItalicTag(),
                        BoldTag(),
                        ItalicTag(),
                        LinkTag(ContextCompat.getColor(context, markdownLinkColor ?: R.color.osnova_theme_skins_TextPrimaryLink), preserveUnderlines),
                        Link2Tag(ContextCompat.getColor(context, markdownLinkColor ?: R.color.osnova_theme_skins_TextPrimaryLink), preserveUnderlines),
                        HashTag(ContextCompat.getColor(context, markdownLinkColor ?: R.color.osnova_theme_skins_TextPrimaryLink)),
                        BackgroundColorTag(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextMarked)),
                        MentionTag(context, ContextCompat.getColor(context, markdownLinkColor ?: R.color.osnova_theme_skins_TextPrimaryLink), textSize, lineHeight),
                        EmailTag(ContextCompat.getColor(context, markdownLinkColor ?: R.color.osnova_theme_skins_TextPrimaryLink)),
                        WebLinkTag(ContextCompat.getColor(context, markdownLinkColor ?: R.color.osnova_theme_skins_TextPrimaryLink))
                    )
                )
            }
        }

        if (asMarkdown) {
            setText(markdownTextParser?.parse(markdownText)?.build(), TextView.BufferType.NORMAL)
        } else {
            // The plain path still gets the escape and mention rewriting above, just without
            // parsing.
            setText(markdownText)
        }

        // When withMovement is false, the movement method stays as it was, so one set by an
        // earlier call keeps links clickable.
        if (withMovement) {
            movementMethod = betterLinkMovementMethodCustom
        }

        // Runs after setText because it rewrites the text that has just been set.
        if (!preserveUnderlines) {
            removeUrlUnderlines()
        }

        // Each branch ignores a null argument. openAppLinkById converts the link with toInt, which
        // throws NumberFormatException for a non-numeric string.
        markdownTagClickListener = object : MarkdownTagClickListener {
            override fun openInBrowser(url: String?) {
                url?.let {
                    openLink(context, it)
                }
            }

            override fun openAppLinkById(link: String?) {
                link?.let { AppLinksActivity.openSubsite(context, link.toInt()) }
            }

            override fun openAppLink(link: String?) {
                link?.let { AppLinksActivity.startSlinger(context, it) }
            }

            override fun openAppLinkWithConfig(link: String?) {
                link?.let { AppLinksActivity.openHashtag(context, link, appConfiguration) }
            }
        }

        betterLinkMovementMethodCustom?.let {
            it.setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
                // Every tap is reported as WebUrl whatever its target, and true marks it handled.
                // With no delegate set, a tap does nothing more.
                override fun onLinkClick(url: String): Boolean {
                    markdownDelegateClickListener?.onLinkClick(url, LinkType.WebUrl)
                    return true
                }

                // A long press bypasses the delegate and opens the URL through
                // AppLinksActivity.startSlinger.
                override fun onLinkLongClick(url: String): Boolean {
                    AppLinksActivity.startSlinger(context, url)
                    return true
                }
            })
        }
    }

    /**
     * Each match of RegExHelper.pattern loses its first character, and a QuoteSpan covers the rest
     * of the match. The matcher runs on a snapshot while builder shrinks by one character per
     * match, so matchIndex shifts the offsets back. Example: matches 0..5 and 10..15 give a span
     * at 1..5 and deletion of index 0, then start 9, end 14, a span at 10..14 and deletion of
     * index 9. Any exception is logged and the text stays as it was.
     */
    fun applyQuoteSpans() {
        try {
            val builder = SpannableStringBuilder(text)
            val matcher = RegExHelper.pattern.matcher(builder.toString())
            var matchIndex = 0
            while (matcher.find()) {
                val start = matcher.start() - matchIndex
                val end = matcher.end() - matchIndex
                builder.setSpan(QuoteSpan(context), start + 1, end, 0)
                builder.delete(start, start + 1)
                matchIndex += 1
            }
            text = builder
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun setLineHeight(lineHeight: Int) {
        super.setLineHeight(lineHeight)
        // Stored so the next default tag build passes it to MentionTag.
        this.lineHeight = lineHeight
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // TextView's single-argument setTextSize delegates here, so textSize follows both
        // overloads.
        textSize = size
    }

    /**
     * Takes effect on the next setMarkdown, when the default tags are rebuilt. It has no effect
     * once setMarkdownTags has been called.
     */
    fun setMarkdownLinkColor(@ColorRes colorRes: Int) {
        markdownLinkColor = colorRes
    }

    /**
     * From now on the default tag set is never rebuilt, so later changes to link color, size or
     * line height no longer reach parsing.
     */
    fun setMarkdownTags(tags: Array<MarkdownTag>) {
        markdownTagsSet = true
        markdownTextParser?.setTags(tags)
    }

    /**
     * Also changes onTouchEvent: while this is on, touches the superclass handles are consumed
     * even when they are not on a link.
     */
    fun setNativeSelectable(selectable: Boolean) {
        nativeSelectable = selectable
        setTextIsSelectable(selectable)
    }
}
