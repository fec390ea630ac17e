/*
 * Extends the app's edit text with mention, link and quote handling on top of a shared markdown
 * parser. Four text watchers are registered in init and run in that order on every edit. One
 * reports the mention under the cursor. One reports links after typing pauses. One recolours "@"
 * and URL matches. One deletes whole image spans when part of one is erased. The cursor range
 * recorded by the mention watcher is later read by insertMention to find the highlighted run to
 * replace. The parser's tags are rebuilt whenever dynamic colours change.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.util.PatternsCompat

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import ru.galnelio.core_utils.types.string.ktx.appendIfMissing
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.models.SubsiteMentionModel
import ru.galnelio.osnova.theme.R
import ru.galnelio.osnova.util.markdown.MarkdownTextParser
import ru.galnelio.osnova.util.markdown.tags.EmailTag
import ru.galnelio.osnova.util.markdown.tags.HashTag
import ru.galnelio.osnova.util.markdown.tags.MentionTag
import ru.galnelio.osnova.util.markdown.tags.WebLinkTag

import timber.log.Timber

class MentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : OsnovaEditText(context, attrs) {
    companion object {
        private val webUrlPattern = PatternsCompat.h.pattern()

        private val emailPattern = PatternsCompat.c.pattern()

        private val quoteRegex = Regex(">[^\\n]*")

        /**
         * Swaps the parser's tags for new ones built from the link colour of the new colour
         * resources, so text parsed afterwards uses the new colours; text already on screen is not
         * re-parsed here.
         */
        private fun updateMarkdownTags(
            text: MentionEditText,
            resources: ColorResources,
            view: MentionEditText,
        ) {
            val parser = text.markdownParser
            parser?.setTags(
                HashTag(resources.linkColor),
                EmailTag(resources.linkColor),
                MentionTag(text.context, resources.linkColor, 16F, 19, true),
                WebLinkTag(resources.linkColor)
            )
        }

        private fun replaceWithMention(
            mention: SubsiteMentionModel,
            text: MentionEditText,
            selectionStart: Ref.IntRef,
            selectionEnd: Ref.IntRef,
        ) {
            val mentionString = "[@${mention.id}|${mention.name}]"
            val replaced = text.text?.replaceRange(
                selectionStart.element,
                selectionEnd.element,
                mentionString
            )
            val spanned = text.markdownParser?.parseText(replaced)?.build()
            text.setText(spanned)
        }
    }

    private var mentionTextWatcher: MentionTextWatcher? = null
    private var markdownParser: MarkdownTextParser? = null

    /**
     * Maps a key to its highlight pattern; the "@" key is the only one that skips quoted lines.
     */
    private val patterns = HashMap<String, Pattern>()
    private var mentionInputListener: MentionInputListener? = null

    fun setOnMentionInputListener(listener: MentionInputListener) {
        mentionInputListener = listener
    }

    /**
     * The ?. skips the lookup while the watcher field is still null, before init has run.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        mentionTextWatcher?.findMentionAtSelection(selStart, selEnd)
    }

    fun applyDynamicColors(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
        updateByDynamicResources(dynamicColors) { new, view ->
            updateMarkdownTags(this@MentionEditText, new, view)
        }
    }

    private inner class MentionTextWatcher : OsnovaEditText.TextWatcher {
        var selection: Array<Int> = arrayOf()
            private set

        fun findMentionAtSelection(selStart: Int, selEnd: Int) {
            selection = arrayOf(selStart, selEnd)
            val str = text.toString()

            val m = Pattern.compile("@[\\u4e00-\\u9fa5\\w\\- ]+").matcher(str)
            var lastIndex = -1
            while (m.find()) {
                val link = m.group()
                // Searching from the end of the previous match keeps repeated mentions from
                // resolving to the first copy's index.
                val ind = if (lastIndex != -1) str.indexOf(link, lastIndex) else str.indexOf(link)
                lastIndex = ind + link.length
                val mention = str.substring(ind + 1, lastIndex)
                if (selection[0] < ind) continue
                if (selection[1] > lastIndex) continue

                mentionInputListener?.onMentionInput(mention)
                return
            }

            mentionInputListener?.onMentionInputCancelled()
        }
    }

    private inner class ColorMentionTextWatcher : OsnovaEditText.TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clears every foreground colour span, then re-adds one for each match of each
            // pattern. This keeps stale highlights from surviving edits that break a match.
            val text = text

            if (text == null) return
            if (text.isEmpty()) return

            val editableText = text
            val spans = editableText.getSpans(0, editableText.length, ForegroundColorSpan::class.java)

            for (span in spans) {
                try {
                    editableText.removeSpan(span)
                } catch (e: IndexOutOfBoundsException) {
                    Timber.tag("SpanException").b(e)
                }
            }

            val string = editableText.toString()

            for ((pattern, compiledPattern) in patterns) {
                // Mentions inside quoted lines are not highlighted
                val start = if (pattern == "@") quoteRegex.findAll(string).toList() else listOf()
                val m = compiledPattern.matcher(string)
                var lastIndex = -1
                while (m.find()) {
                    val link = m.group()
                    val ind = if (lastIndex != -1) string.indexOf(link, lastIndex) else string.indexOf(link)
                    lastIndex = ind + link.length
                    val inQuote = start.any { it.range.contains(ind) }
                    if (inQuote) continue
                    try {
                        editableText.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.mention_highlight)),
                            ind, lastIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        Timber.tag("SpanException").b(e)
                    }

                    // Called once for every coloured match, including ones whose setSpan threw.
                    mentionInputListener?.onTextHighlighted(ind, lastIndex)
                }
            }

        }
    }

    private inner class LinksTextWatcher : OsnovaEditText.TextWatcher {
        private var timer: Timer? = null
        private val delayMillis = 500L

        // Links are searched only after typing pauses for delayMillis
        override fun afterTextChanged(editable: Editable?) {
            // Each edit cancels the pending search and restarts the delay, so only the last edit
            // in a burst is searched.
            timer?.cancel()
            val newTimer = Timer()
            timer = newTimer
            // The text is copied on the calling thread because the task runs later on the timer's
            // own thread, where the editable may have changed.
            val snapshot = editable.toString()
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    runCatching {
                        // Exceptions are caught so that a failing search cannot reach the timer
                        // thread. The snapshot is attached to the wrapped exception to show which
                        // text caused it.
                        findLinks(snapshot)
                    }.exceptionOrNull()
                        ?.let {
                            Timber.d(LinksTextWatcherTimerException(snapshot, it))
                        }
                    // Each timer runs a single task, so it is cancelled after use to end its
                    // thread.
                    newTimer.cancel()
                }
            }, delayMillis)
        }

        /**
         * Collects every match of webUrlPattern except those that wholly match emailPattern, and
         * reports the list even when it is empty. Note that onLinksFound is invoked on the timer
         * thread.
         */
        private fun findLinks(text: String) {
            val matcher = Pattern.compile(webUrlPattern).matcher(text)
            val links: MutableList<String> = ArrayList()
            while (matcher.find()) {
                val group = matcher.group()
                if (!Pattern.compile(emailPattern).matcher(group).matches()) {
                    links.add(group)
                }
            }
            mentionInputListener?.onLinksFound(links)
        }

        inner class LinksTextWatcherTimerException(link: String, throwable: Throwable): Exception(throwable.message + ". Caused by link: $link")
    }

    private inner class RemoveSpansTextWatcher : OsnovaEditText.TextWatcher {

        /**
         * Filled in beforeTextChanged and drained in afterTextChanged of the same edit.
         */
        private val pendingSpans = ArrayList<ImageSpan>()

        override fun afterTextChanged(s: Editable?) {
            val spannableText = editableText

            // The list is copied and cleared before deleting, because delete fires the watchers
            // again. The nested pass then sees no pending spans and does not act on the same spans
            // twice.
            val spans = pendingSpans.toList()
            pendingSpans.clear()
            for (span in spans) {
                val spanStart = spannableText.getSpanStart(span)
                val spanEnd = spannableText.getSpanEnd(span)
                spannableText.removeSpan(span)
                // Deletes whatever is left of an image the user only partly erased. For example,
                // backspacing the last char of an image spanning 10..15 leaves 10..14, which is
                // then removed, so images vanish as a unit.
                if (spanStart != spanEnd) {
                    spannableText.delete(spanStart, spanEnd)
                }
            }

            pendingSpans.clear()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Only pure deletions count: count chars are removed and nothing is inserted.
            if (count > 0 && after == 0) {
                val end = start + count
                val spannableText = editableText
                val spans = spannableText.getSpans(start, end, ImageSpan::class.java)
                for (span in spans) {
                    val spanStart = spannableText.getSpanStart(span)
                    val spanEnd = spannableText.getSpanEnd(span)
                    // getSpans also returns spans that just touch the range, so only spans truly
                    // overlapping start..end are kept.
                    if (spanStart < end && spanEnd > start) {
                        pendingSpans.add(span)
                    }
                }
            }
        }
    }

    interface MentionInputListener {
        fun onLinksFound(link: List<String>)
        fun onMentionInput(mention: String)
        fun onMentionInputCancelled()
        fun onTextHighlighted(start: Int, end: Int)
    }

    /**
     * Replaces the whole content with the parsed markdown; with no parser the text is set to null.
     */
    fun setMarkdown(text: String) {
        val spannable = markdownParser?.parseMarkdown(text)?.build()
        setText(spannable)
    }

    /**
     * Appends quoted text from [text] to view
     */
    fun appendQuoted(text: String) {
        // A leading newline is needed only when there is text that does not already end in one.
        val shouldAddMarginSpace = this.text?.isNotEmpty() == true
                && this.text?.endsWith("\n") != true
        // Every line gets a ">" prefix, so "a\nb" becomes ">a\n>b". If the input already starts
        // with ">", the added marker is dropped, so ">x" stays ">x" rather than ">>x".
        var quotedText = ">${text.replace("\n", "\n>")}"
        if (text.startsWith(">")) {
            quotedText = quotedText.drop(1)
        }
        quotedText = quotedText.appendIfMissing("\n")
        if (shouldAddMarginSpace) {
            quotedText = "\n$quotedText"
        }
        val spannable = markdownParser?.parseMarkdown(quotedText)?.build()
        append(spannable)
    }

    /**
     * Created on first use because setText may run before this field's initializer, and reused so
     * each post moves the cursor to the end of the latest text.
     */
    private var selectionRunnable: Runnable? = null
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        if (selectionRunnable == null) {
            selectionRunnable = Runnable { setSelection(getText()?.length ?: 0) }
        }
        post(selectionRunnable)
    }

    /**
     * Inserts [mention] to text and replaces it in markdown formatting
     */
    fun insertMention(mention: SubsiteMentionModel) {
        val selectionStart = Ref.IntRef()
        selectionStart.element = -1
        val selectionEnd = Ref.IntRef()
        selectionEnd.element = -1

        // Picks the colour span that covers the recorded selection; if several do, the last one in
        // the array wins. Both bounds stay -1 when none covers it.
        val spans = text?.getSpans(0, text!!.length, ForegroundColorSpan::class.java)
        spans?.forEach { span ->
            val spanStart = text?.getSpanStart(span) ?: 0
            val spanEnd = text?.getSpanEnd(span) ?: 0
            if (spanStart > (mentionTextWatcher?.selection?.get(0) ?: 0)) return@forEach
            if (spanEnd < (mentionTextWatcher?.selection?.get(1) ?: 0)) return@forEach
            selectionStart.element = spanStart
            selectionEnd.element = spanEnd
        }

        if (text == null || text?.isEmpty() == true) return
        // An end of 0 or -1 means no covering span was found, so nothing is inserted.
        if (selectionEnd.element == 0 || selectionEnd.element == -1) return
        val text = this
        // Posting delays the replacement until the current event has finished, so the setText
        // inside it does not run inside a watcher or selection callback.
        post { replaceWithMention(mention, text, selectionStart, selectionEnd) }
    }

    init {
        patterns.clear()
        // The same mention pattern as the cursor scan, so what is coloured matches what can be
        // reported as a mention.
        patterns["@"] = Pattern.compile("@[\\u4e00-\\u9fa5\\w\\- ]+")
        patterns["h"] = Pattern.compile(webUrlPattern)

        markdownParser = MarkdownTextParser.create(context)
        markdownParser?.setTags(
            HashTag(ContextCompat.getColor(context, R.color.markdown_link)),
            EmailTag(ContextCompat.getColor(context, R.color.markdown_link)),
            MentionTag(context, ContextCompat.getColor(context, R.color.markdown_link), 16F, 19, true),
            WebLinkTag(ContextCompat.getColor(context, R.color.markdown_link))
        )

        // Kept in a field because onSelectionChanged and insertMention use it directly.
        mentionTextWatcher = MentionTextWatcher()
        addTextChangedListener(mentionTextWatcher)
        addTextChangedListener(LinksTextWatcher())
        addTextChangedListener(ColorMentionTextWatcher())
        addTextChangedListener(RemoveSpansTextWatcher())
    }
}
