/*
 * Hosts a Compose mention text field inside a classic FrameLayout and keeps two forms of its text.
 * The field shows each mention in its wrapped display form, while textFlow publishes the same text
 * with each known mention turned back into its mention tag. The mentions map links the two forms:
 * addMention and setText fill it, and a snapshotFlow collector reads it on every text change. The
 * setters write Compose state, so the field recomposes with the new hint, padding, height or
 * enabled state.
 */
package ru.galnelio.osnova.view.widget.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.comment.ktx.appendQuote
import ru.galnelio.osnova.view.widget.comment.model.MentionUi

/**
 * JvmOverloads generates only the two- and three-argument constructors, because attrs has no
 * default.
 */
class MentionEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the match MentionTextField reports on a mention trigger; addMention later replaces
     * the range held in a MentionUi's mentionTextMatch.
     */
    interface Listener {
        fun onMentionClick(mentionTextMatch: MentionTextMatch)
    }

    private var listener: Listener? = null
    private var inputEnabled by mutableStateOf(true)
    private var hintText by mutableStateOf(context.getString(R.string.comment_input_hint))
    // While visible, the info message takes the place of the hint
    @set:JvmName("updateInfoMessage") private var infoMessage by mutableStateOf("")
    /**
     * Both this and infoMessage rename their setters because the generated setters would clash on
     * the JVM with the public setInfoMessage and setInfoMessageVisible below.
     */
    @set:JvmName("updateInfoMessageVisible") private var infoMessageVisible by mutableStateOf(false)
    /**
     * Read as dp when it caps the field height, so setMaxHeight takes dp too.
     */
    private var maxHeightDp by mutableIntStateOf(360)
    private var padding by mutableStateOf(PaddingValues(top = 13.dp))
    /**
     * Plain field, not Compose state: it holds the last count the field reported, and 1 before the
     * first report.
     */
    var lineCount = 1
        private set

    /**
     * Holds the display form; textStateFlow holds the tag form and starts empty.
     */
    private val textFieldState = TextFieldState()
    private val textStateFlow = MutableStateFlow("")
    val textFlow = textStateFlow.asStateFlow()

    // Display text of a mention -> its original tag
    private val mentions = mutableMapOf<String, String>()

    init {
        val composeView = ComposeView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Keeps the composition and its text collector alive until the view tree's lifecycle
            // is destroyed, not just until the view is detached.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        addView(composeView)

        composeView.setContent {
            // Publishes the field text with mentions turned back into their original tags
            LaunchedEffect(null) {
                // Keyed on null, the effect starts once per composition; snapshotFlow re-emits
                // each time the field text changes.
                snapshotFlow {
                    textFieldState.text
                }.collect { value ->
                    val outputText =
                        value.let { source ->
                            StringBuilder(source).also { builder ->
                                CommentInputConst.findMentions(source.toString()).mapNotNull { match ->
                                    mentions[match.nickname]?.let { mentionData ->
                                        MentionTextMatch(mentionData, match.start, match.end + 1)
                                    }
                                }.fold(0) { acc, match ->
                                    builder.replace(match.start + acc, match.end + acc, match.text)
                                    // The offset shifts positions found in the unedited source, so
                                    // a 4-character span turned into a 42-character tag gives +38,
                                    // and a next span at 10..14 is replaced at 48..52.
                                    acc + match.text.length - (match.end - match.start)
                                }
                            }.toString()
                        }
                    // StateFlow skips a value equal to the current one, so an edit that yields the
                    // same tag form emits nothing.
                    textStateFlow.value = outputText
                }
            }
            Box {
                MentionTextField(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .heightIn(max = maxHeightDp.dp)
                        .padding(padding),
                    textFieldState = textFieldState,
                    enabled = inputEnabled,
                    placeholder = if (infoMessageVisible) infoMessage else hintText,
                    onLineCountChanged = { lineCount = it },
                    onMentionTrigger = { listener?.onMentionClick(it) },
                    onHideMention = { },
                    onLinksDetected = { }
                )
                // While input is disabled, an overlay the size of the field with an empty click
                // handler lies on top of it.
                if (!inputEnabled) {
                    Box(
                        modifier = Modifier
                            .noRippleClickable { }
                            .matchParentSize()
                    )
                }
            }
        }
    }

    fun setHint(hint: String) {
        hintText = hint
    }

    fun setInfoMessage(message: String) {
        infoMessage = message
    }

    fun setInfoMessageVisible(isVisible: Boolean) {
        infoMessageVisible = isVisible
    }

    fun appendQuote(quote: String) {
        textFieldState.appendQuote(quote)
    }

    fun clearMentions() {
        // Wrapped mentions still in the field are then published in display form, because the
        // collector finds no tag for them.
        mentions.clear()
    }

    /**
     * Replaces the selection (or inserts at the cursor) with text.
     */
    fun insertText(text: String) {
        // No entry is added to mentions, so inserted text is published as it stands.
        textFieldState.edit {
            replace(selection.min, selection.max, text)
        }
    }

    /**
     * Puts the wrapped mention in place of the typed query and remembers the tag it stands for.
     */
    fun addMention(mention: MentionUi) {
        // Empty when there is no nickname, so the tag then carries only the id attribute.
        val nickname = mention.nickname?.let { " nickname=\"$it\"" }.orEmpty()
        // The key is the text between the markers of the wrapped mention; the entry is written
        // before the edit, so the collector finds it when the new text arrives.
        mentions[mention.nickname ?: "id${mention.userId}"] = "<mention id=\"${mention.userId}\"$nickname>${mention.name}</mention>"
        textFieldState.edit {
            // The trailing space leaves the cursor after the mention rather than at its end.
            replace(
                mention.mentionTextMatch.start,
                mention.mentionTextMatch.end,
                "${CommentInputConst.wrapMention(mention.userId, mention.nickname)} "
            )
        }
    }

    fun enableInput(enabled: Boolean) {
        inputEnabled = enabled
    }

    fun setBottomPadding(paddingBottom: Int) {
        padding = PaddingValues(top = 13.dp, bottom = paddingBottom.dp)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setMaxHeight(maxHeight: Int) {
        maxHeightDp = maxHeight
    }

    fun setText(text: String?) {
        // Null clears the field; earlier entries in mentions stay.
        val outputText = text.let remapper@{ source ->
            if (source == null)
                return@remapper ""

            // Replaces mention tags with their display text and remembers the original tags
            StringBuilder(source).also { builder ->
                CommentInputConst.mentionTagRegex.findAll(source).mapNotNull { match ->
                    val id = match.groupValues[1].toLongOrNull()
                    // Tags as addMention builds them become the wrapped mention it puts in the
                    // field. A tag whose id doesn't fit a Long stays in the text unchanged.
                    if (id == null)
                        null
                    else
                        match to CommentInputConst.wrapMention(id, match.groups[2]?.value)
                }.map { (match, mentionText) ->
                    // Keyed as addMention keys it: the text between the markers
                    mentions[mentionText.drop(1).dropLast(1)] = match.value
                    // range.last is inclusive, so one is added to get the exclusive end that
                    // replace expects.
                    MentionTextMatch(mentionText, match.range.first, match.range.last + 1)
                }.fold(0) { acc, match ->
                    builder.replace(match.start + acc, match.end + acc, match.text)
                    // Example: the 42-character tag of "bo" at 0..42 becomes its 4-character
                    // wrapped mention, so the offset becomes -38 and a second tag at 46..88 is
                    // replaced at 8..50.
                    acc + match.text.length - (match.end - match.start)
                }
            }.toString()
        }
        // Replacing the whole content triggers the collector, which republishes the text in tag
        // form.
        textFieldState.edit {
            replace(0, length, outputText)
            placeCursorAtEnd()
        }
    }
}
