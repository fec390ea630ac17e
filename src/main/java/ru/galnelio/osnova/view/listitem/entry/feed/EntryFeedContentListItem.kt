/*
 * Renders one feed entry as a RecyclerView row: its title, at most its first two content blocks,
 * an optional repost card, a read-more button, an editorial note and an adult-content overlay. The
 * list item holds the entry data, and its onBind drives the ViewHolder in a fixed order.
 * bindBlocks first builds one tagged child view per block, and setBlocksData then looks each view
 * up by the same type-and-index tag to fill it. Click handling goes through the holder's
 * entryClick lambda, which bindItemView sets. The holder also exposes the first playable child
 * view for scroll-driven playback.
 */
package ru.galnelio.osnova.view.listitem.entry.feed

import android.content.Context
import android.graphics.Point
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import java.util.Objects

import kotlinx.serialization.json.Json

import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_recyclerview.adapter.FeedPostListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.spans.CenteredImageSpan
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.view.scaleWithLimit
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_post.ui.component.OriginalPostState
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemEntryFeedContentBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBRepost
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.util.block.getAudioHash
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.widget.AdultEntryView
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView
import ru.galnelio.osnova.view.widget.blocks.ButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.CodeBlockView
import ru.galnelio.osnova.view.widget.blocks.DelimiterBlockView
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.HeaderBlockView
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.ListBlockView
import ru.galnelio.osnova.view.widget.blocks.MusicButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.PersonBlockView
import ru.galnelio.osnova.view.widget.blocks.QuoteBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.blocks.TextBlockView
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView
import ru.galnelio.osnova.view.widget.media.MediaClickListener
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.MediaPlayButtonClickListener
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView
import ru.galnelio.osnova.view.widget.media.SubstrateMediaView
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * List item for one entry in the feed. All seven constructor values take part in equals, hashCode
 * and toString. Only the entry feeds uid and change payloads.
 */
class EntryFeedContentListItem(
    private val entry: EntryPojoMini,
    private val json: Json,
    private val listener: Listener,
    private val auth: Auth,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val isDraft: Boolean,
    private val editorialNoteProvider: EditorialNoteProvider,
) : ListItem {
    companion object

    /**
     * Single callback surface for the row. It also implements the listener interfaces of the quiz,
     * button, embed, unsupported and code block views, so the same object can be handed straight
     * to those views in setBlocksData.
     */
    interface Listener:
        QuizBlockView.Listener,
        ButtonBlockView.Listener,
        EmbedBlockView.Listener,
        UnsupportedBlockView.Listener,
        CodeBlockView.Listener {
        fun onEntryReadMore(entryObject: EntryObject)
        fun onEntryHide(entryId: Int)
        fun onEntryAdultOpen(onOpen: () -> Unit)
        fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit)
        fun onRepostClick(id: Long)
        fun onLinkClick(url: String)
        fun onLinkLongClick(url: String)
        fun onEntryAction(entryObject: EntryObject)
        fun onMediaItemLongClick(mediaItem: MediaItem)
    }

    /**
     * Holds the inflated row binding and rebuilds the block views on every bind. It also serves as
     * a Playable host, delegating to the first Playable child of mediaLayout, and as a Clickable
     * row for OsnovaRecyclerView.
     */
    class ViewHolder(
        val binding: ListitemEntryFeedContentBinding,
        private val json: Json,
        private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
        val listener: Listener,
        private val editorialNoteProvider: EditorialNoteProvider
    ):
        PlayableViewHolder(binding.root),
        OsnovaRecyclerView.Clickable
    {
        // Finds a block view that bindBlocks created earlier. It returns null when no descendant
        // of mediaLayout carries the tag, for example when setBlocksData receives a block list
        // that differs from the one bindBlocks was given.
        private fun <V: View> findBlockView(blockType: DBBlock.Type, index: Int): V? =
            binding.mediaLayout.findViewWithTag<V>(blockType.tag(index))

        // Builds the view tag from the enum name and the block position, so a TEXT block at index
        // 0 becomes "tag-TEXT-0". Two blocks of the same type stay distinct because the index is
        // part of the tag.
        private fun DBBlock.Type.tag(index: Int) = "tag-$name-$index"

        // Shows or hides the read-more button, sets its top margin from the last rendered block,
        // and routes its click to onEntryReadMore with Action.NONE and a null third argument.
        fun bindReadMoreButton(
            show: Boolean,
            lastBlock: DBBlock?,
            entryId: Int,
            inAppTagName: String
        ) {
            // Margin
            val marginTop = when {
                // A hidden (spoiler) last block always gets 20dp, whatever its type. That check
                // runs before the type check.
                lastBlock?.hidden == true -> 20.dpToPxInt(context)
                else -> when (lastBlock?.type) {
                    // Text-like blocks, and the case of no block at all, get the smaller 12dp gap.
                    // An empty list gives a null lastBlock, so it lands here.
                    DBBlock.Type.TEXT,
                    DBBlock.Type.LINK,
                    DBBlock.Type.HEADER,
                    DBBlock.Type.UNSUPPORTED,
                    null -> 12.dpToPxInt(context)
                    // This inner when is an expression over the enum with no else branch. Adding a
                    // new DBBlock.Type constant therefore stops compilation until it is placed in
                    // one of the two groups.
                    DBBlock.Type.LIST,
                    DBBlock.Type.QUOTE,
                    DBBlock.Type.NUMBER,
                    DBBlock.Type.INCUT,
                    DBBlock.Type.TWEET,
                    DBBlock.Type.TELEGRAM,
                    DBBlock.Type.MEDIA,
                    DBBlock.Type.VIDEO,
                    DBBlock.Type.AUDIO,
                    DBBlock.Type.DELIMITER,
                    DBBlock.Type.CODE,
                    DBBlock.Type.BUTTON,
                    DBBlock.Type.SPOTIFY,
                    DBBlock.Type.YAMUSIC,
                    DBBlock.Type.QUIZ,
                    DBBlock.Type.PERSON,
                    DBBlock.Type.EMBED -> 20.dpToPxInt(context)
                }
            }
            // updateLayoutParams casts the existing params to LinearLayout.LayoutParams, so the
            // button's parent in the layout must supply params of that type.
            binding.readMoreButton.updateLayoutParams<LinearLayout.LayoutParams> {
                topMargin = marginTop
            }

            // Visibility
            binding.readMoreButton.isVisible = show
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous entry's id.
            binding.readMoreButton.setOnClickListener {
                listener.onEntryReadMore(EntryObject(EntryKey(entryId, inAppTagName), Action.NONE, null))
            }
            binding.readMoreButton.applyTextActiveColor(dynamicColors)
        }

        // Toggles the editorial note. The spacer between the note and the title text shows only
        // when both the note and the text are visible.
        fun bindEditorialNote(showNote: Boolean, hasText: Boolean, editorialNote: String) {
            binding.editorialNoteView.isVisible = showNote
            binding.editorialNoteSpace.isVisible = showNote && hasText

            // The note is built and set even when showNote is false, so an empty string is passed
            // through createNote in that case.
            val spanned = editorialNoteProvider.createNote(editorialNote, false)
            binding.editorialNoteView.setContent(spanned)
        }

        // Stores the entry's click identity and the click action. onClick, getTag and every
        // draft-mode block click depend on this call having run.
        fun bindItemView(entryId: Int, inAppTagName: String) {
            // The hash of the entry id is stored under a dedicated key. getTag reads it back with
            // an Int cast, so getTag must not be called before this method.
            itemView.setTag(R.id.tag_clickable_object_id, Objects.hash(entryId))
            // Closures created earlier in setBlocksData read entryClick only when they are
            // clicked. That is why onBind can call this method after setBlocksData.
            entryClick = {
                listener.onEntryAction(EntryObject(EntryKey(entryId, inAppTagName), Action.NONE, null))
            }
        }

        // Recreates one child view per block inside mediaLayout, with margins and a spoiler
        // overlay, but does not fill any data. Each view is tagged with type and index so that
        // setBlocksData, called afterwards with the same list, can find it.
        fun bindBlocks(
            blocks: List<DBBlock>,
            isFirst: Boolean,
            isLast: Boolean,
            isDraft: Boolean
        ) {
            // Holders are reused. Without this, views from the previous entry would stay on
            // screen, and findBlockView could match a stale view carrying the same tag.
            binding.mediaLayout.removeAllViews()

            // Размеры элементов
            val horizontalMarginPx = context.resources.getDimension(R.dimen.padding_normal).toInt()
            // Full screen width in pixels. The embed, social and carousel views derive their own
            // widths from it.
            val displayWidth = context.resources.displayMetrics.widthPixels
            val mediaHorizontalMargin = context.resources.getDimension(R.dimen.padding_big).toInt()
            val mediaRadius = context.resources.getDimension(R.dimen.card_max_corner_radius)

            // The position in the list is used both for the tag and to look up the previous block.
            // At index 0 the previous block is null.
            blocks.forEachIndexed { index, block ->
                val previousBlock = blocks.getOrNull(index - 1)
                // The top gap depends on the isFirst and isLast flags, the block type and the
                // previous block type. onBind passes text availability as isFirst and
                // moderator-message visibility as isLast.
                val offsetCalculator = EntryBlockOffsetCalculator(isFirst, isLast, block.type, previousBlock?.type)
                // Every call builds new MATCH_PARENT by WRAP_CONTENT params. calculateOffset
                // returns dp, which is converted to pixels, and the start and end margins are
                // already in pixels.
                val generateLayoutParams = { startMargin: Int, endMargin: Int ->
                    LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = offsetCalculator.calculateOffset().dpToPxInt(context)
                        setMarginStart(startMargin)
                        setMarginEnd(endMargin)
                    }
                }

                // Decides which view class represents each block type and whether it is inset
                // horizontally. Text-like blocks use margins of 0, while embeds, links, buttons,
                // music, social and unsupported blocks use padding_normal on both sides.
                when (block.type) {
                    DBBlock.Type.TEXT -> {
                        val blockView = TextBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            // The spoiler overlay is added as a child of the block view itself, so
                            // the block and its cover are measured together.
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.QUOTE,
                    DBBlock.Type.NUMBER,
                    DBBlock.Type.INCUT -> {
                        val blockView = QuoteBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.EMBED -> {
                        // The embed receives the width that actually remains after its two side
                        // margins. For example, a 1080px screen with a 48px padding_normal gives
                        // 984px.
                        val mediaWidth = displayWidth - horizontalMarginPx * 2
                        val blockView = EmbedBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            availableMediaWidth = mediaWidth
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(horizontalMarginPx, horizontalMarginPx))
                    }
                    DBBlock.Type.LIST -> {
                        val blockView = ListBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.LINK -> {
                        val blockView = LinkBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(horizontalMarginPx, horizontalMarginPx))
                    }
                    DBBlock.Type.AUDIO -> {
                        // Cover dimensions may be null when the audio or its image is absent. They
                        // are passed through unchanged to scaleWithLimit.
                        val imageWidth = block.audio?.image?.width
                        val imageHeight = block.audio?.image?.height
                        val displayX = Point().also {
                            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                .defaultDisplay.getSize(it)
                        }.x
                        val displayY = Point().also {
                            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                .defaultDisplay.getSize(it)
                        }.y

                        // The cover is fitted within the display width and two thirds of the
                        // display height. A 1080 by 2400 display gives limits of 1080 by 1600.
                        val size = scaleWithLimit(imageWidth, imageHeight, displayX, (displayY / 1.5f).toInt())

                        val blockView = AudioBlockView(context).apply {
                            // The full display width from WindowManager is passed to setCoverSize
                            // together with the scaled size.
                            val viewDisplayWidth = Point().also {
                                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                    .defaultDisplay.getSize(it)
                            }.x
                            setCoverSize(viewDisplayWidth, size)
                            this.tag = block.type.tag(index)
                            // Params are set inside apply, so the single-argument addView below
                            // keeps them.
                            layoutParams = generateLayoutParams(0, 0)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView)
                    }
                    DBBlock.Type.DELIMITER -> {
                        val blockView = DelimiterBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.HEADER -> {
                        val blockView = HeaderBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.CODE -> {
                        val blockView = CodeBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    // Button and music blocks never get a spoiler overlay, even when the block is
                    // hidden.
                    DBBlock.Type.BUTTON -> {
                        val blockView = ButtonBlockView(context).apply {
                            this.tag = block.type.tag(index)
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(horizontalMarginPx, horizontalMarginPx))
                    }
                    DBBlock.Type.SPOTIFY,
                    DBBlock.Type.YAMUSIC -> {
                        val blockView = MusicButtonBlockView(context).apply {
                            this.tag = block.type.tag(index)
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(horizontalMarginPx, horizontalMarginPx))
                    }
                    DBBlock.Type.QUIZ -> {
                        val blockView = QuizBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.PERSON -> {
                        val blockView = PersonBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(0, 0))
                    }
                    DBBlock.Type.TWEET -> {
                        val blockView = SocialBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            layoutParams = generateLayoutParams(horizontalMarginPx, horizontalMarginPx)
                            // In drafts, taps inside tweet and telegram content are disabled.
                            // Their media clicks are redirected to entryClick in setBlocksData.
                            elementsClickable = !isDraft
                            this.displayWidth = displayWidth
                            socialType = SocialBlockView.Type.TWEET
                            // Only the tweet spoiler is added with explicit MATCH_PARENT size on
                            // both axes. The telegram one below uses the default addView.
                            if (block.hidden) addView(SpoilerView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                        binding.mediaLayout.addView(blockView)
                    }
                    DBBlock.Type.TELEGRAM -> {
                        val blockView = SocialBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            elementsClickable = !isDraft
                            this.displayWidth = displayWidth
                            socialType = SocialBlockView.Type.TELEGRAM
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(horizontalMarginPx, horizontalMarginPx))
                    }
                    DBBlock.Type.MEDIA -> {
                        // setBlocksData recomputes the media items the same way, so both methods
                        // take the same single-or-carousel branch for a given block.
                        val mediaItems = MediaItem.fromMediaList(block.entryId, block.media)

                        // Если один медиа-айтем, то не используем карусель
                        if (mediaItems?.size == 1) {
                            // Exactly one item is shown as a single media view rather than a
                            // carousel. A null list or any other count takes the carousel branch.
                            val blockView = SubstrateMediaView(context).apply {
                                this.tag = block.type.tag(index)
                                // Unlike generateLayoutParams, these params also center the view
                                // horizontally and use the larger padding_big as side margins.
                                layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    topMargin = offsetCalculator.calculateOffset().dpToPxInt(context)
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    setMarginStart(mediaHorizontalMargin)
                                    setMarginEnd(mediaHorizontalMargin)
                                }
                                setSpoilerVisible(block.hidden)
                            }
                            binding.mediaLayout.addView(blockView)
                        } else {
                            // The spoiler state goes to the carousel's constructor rather than
                            // being added as an overlay.
                            val blockView = OsnovaMediaView(context, displayWidth, block.hidden).apply {
                                this.tag = block.type.tag(index)
                            }
                            // The card only clips the carousel to mediaRadius, with no elevation
                            // and no stroke. The tagged carousel sits inside it, and
                            // findViewWithTag still finds it because it searches all descendants.
                            val cardBlockView = MaterialCardView(context, null).apply {
                                cardElevation = 0f
                                strokeWidth = 0
                                radius = mediaRadius
                                addView(blockView)
                            }

                            binding.mediaLayout.addView(cardBlockView, generateLayoutParams(
                                mediaHorizontalMargin,
                                mediaHorizontalMargin
                            ))
                        }
                    }
                    DBBlock.Type.VIDEO -> {
                        // Video always uses the single media view, with the same centered params
                        // as the one-item media case.
                        val blockView = SubstrateMediaView(context).apply {
                            this.tag = block.type.tag(index)
                            layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = offsetCalculator.calculateOffset().dpToPxInt(context)
                                gravity = Gravity.CENTER_HORIZONTAL
                                setMarginStart(mediaHorizontalMargin)
                                setMarginEnd(mediaHorizontalMargin)
                            }
                            setSpoilerVisible(block.hidden)
                        }
                        binding.mediaLayout.addView(blockView)
                    }
                    DBBlock.Type.UNSUPPORTED -> {
                        val blockView = UnsupportedBlockView(context).apply {
                            this.tag = block.type.tag(index)
                            if (block.hidden) addView(SpoilerView(context))
                        }
                        binding.mediaLayout.addView(blockView, generateLayoutParams(horizontalMarginPx, horizontalMarginPx))
                    }
                }
            }
        }

        // Shows the repost card when show is true and sets its content and click behaviour. When
        // show is false it only hides the card.
        fun bindRepostView(
            show: Boolean,
            repost: DBRepost?,
            listener: Listener
        ) {
            binding.repostView.isVisible = show
            // Returning early leaves the previous content and click listener on the hidden view.
            if (!show) return

            // A null repost counts as not removed, so it is drawn as Ready with an empty title.
            val isRemoved = repost?.isNotAvailable.booleanOrFalse()
            // A blank title falls back to the author name, and a null author name or null repost
            // ends as an empty string.
            val firstTitle = repost?.title?.let {
                if (it.isBlank()) repost.authorName else it
            }.orEmpty()
            // A missing id becomes 0 and would be passed to onRepostClick as 0L.
            val id = repost?.id.intOrZero()

            val state = when {
                isRemoved -> OriginalPostState.Removed
                else -> OriginalPostState.Ready(createPlain(firstTitle))
            }
            binding.repostView.setContent(state)
            // Removed reposts get a null listener and are marked non-clickable, so taps on them do
            // nothing.
            val isClickable = state is OriginalPostState.Ready
            val clickListener = if (isClickable) View.OnClickListener { listener.onRepostClick(id.toLong()) } else null
            binding.repostView.setOnClickListener(clickListener)
            binding.repostView.isClickable = isClickable
        }

        // Fills the views built by bindBlocks with block data and listeners. It must receive the
        // same list in the same order, otherwise lookups by type and index miss and those blocks
        // stay empty.
        fun setBlocksData(
            blocks: List<DBBlock>,
            entryId: Int,
            authorId: Int,
            authorName: String?,
            isDraft: Boolean
        ) {
            // In drafts, media taps open the entry through entryClick. Outside drafts, null is
            // passed and the media views keep their own click handling.
            val onMediaItemClick: MediaClickListener<View>? = if (isDraft) object : MediaClickListener<View> {
                override fun onClick(view: View) {
                    entryClick?.invoke()
                }
            } else null
            // The play button follows the same rule: in drafts it routes to entryClick, otherwise
            // it is null.
            val onVideoPlayButtonClick: MediaPlayButtonClickListener? = if (isDraft) object : MediaPlayButtonClickListener {
                override fun onPlayClick(mediaItem: MediaItem) {
                    entryClick?.invoke()
                }
            } else null

            // Инициализируем блоки
            blocks.forEachIndexed { index, block ->
                when (block.type) {
                    DBBlock.Type.TEXT -> {
                        // Each branch looks up the view by tag and then checks its class. A
                        // missing view or a view of another class is skipped silently.
                        findBlockView<View>(block.type, index)?.let {
                            if (it is TextBlockView) {
                                val data = TextBlockView.Data(
                                    block.title,
                                    dynamicColors
                                )
                                it.setData(BlockData(data))
                            }
                        }
                    }
                    DBBlock.Type.QUOTE -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is QuoteBlockView) {
                                block.quote?.let { quote ->
                                    val data = QuoteBlockView.Data(quote, dynamicColors)
                                    it.setData(BlockData(data))
                                }
                            }
                        }
                    }
                    DBBlock.Type.NUMBER -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is QuoteBlockView) {
                                // A NUMBER block is shown as a quote, with the number as the text,
                                // fixed "medium" and "default" style values, and the block title
                                // as the fourth value. A null number leaves the view unfilled.
                                val quote = block.number?.run {
                                    Embeds.DBBlockQuote(
                                        number,
                                        "medium",
                                        "default",
                                        title,
                                    )
                                }
                                if (quote != null) {
                                    val data = QuoteBlockView.Data(quote, dynamicColors)
                                    it.setData(BlockData(data))
                                }
                            }
                        }
                    }
                    DBBlock.Type.INCUT -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is QuoteBlockView) {
                                // An incut is also shown as a quote. It keeps its own text size
                                // and passes null as the fourth value.
                                val quote = block.incut?.run {
                                    Embeds.DBBlockQuote(
                                        text,
                                        textSize,
                                        "default",
                                        null,
                                    )
                                }
                                if (quote != null) {
                                    val data = QuoteBlockView.Data(quote, dynamicColors)
                                    it.setData(BlockData(data))
                                }
                            }
                        }
                    }
                    DBBlock.Type.LIST -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is ListBlockView) {
                                val data = ListBlockView.Data(block, dynamicColors)
                                it.setData(BlockData(data))
                            }
                        }
                    }
                    DBBlock.Type.LINK -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is LinkBlockView) {
                                // Long clicks always reach the outer listener. A plain click in a
                                // draft opens the entry instead of following the URL.
                                it.listener = object : LinkBlockView.Listener {
                                    override fun onLinkLongClick(url: String) {
                                        listener.onLinkLongClick(url)
                                    }

                                    override fun onLinkClick(url: String) {
                                        if (isDraft) entryClick?.invoke()
                                        else listener.onLinkClick(url)
                                    }
                                }
                                it.setData(LinkBlockView.Data(block.link))
                            }
                        }
                    }
                    DBBlock.Type.TWEET,
                    DBBlock.Type.TELEGRAM -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is SocialBlockView) {
                                it.mediaLongClickListener = object : MediaLongClickListener {
                                    override fun onMediaLongClick(mediaItem: MediaItem) {
                                        listener.onMediaItemLongClick(mediaItem)
                                    }
                                }
                                // Both values are null outside drafts, which leaves the social
                                // view's default media handling in place.
                                it.mediaClickListener = onMediaItemClick
                                it.mediaPlayButtonClickListener = onVideoPlayButtonClick
                                block.social?.let { social ->
                                    it.setData(BlockData(social))
                                }
                            }
                        }
                    }
                    DBBlock.Type.MEDIA -> {
                        val mediaItems = MediaItem.fromMediaList(block.entryId, block.media)

                        // Если один медиа-айтем, то не используем карусель
                        if (mediaItems?.size == 1) {
                            // Single-item media is bound directly. The mediaItems.size check
                            // already proved the list non-null.
                            val mediaItem = mediaItems.first()
                            val blockView = findBlockView<View>(block.type, index)
                            if (blockView is SubstrateMediaView) {
                                val longClickListener = object : MediaLongClickListener {
                                    override fun onMediaLongClick(mediaItem: MediaItem) {
                                        listener.onMediaItemLongClick(mediaItem)
                                    }
                                }
                                // The width mirrors the padding_big margins set in bindBlocks:
                                // screen width minus two margins.
                                val horizontalMargins = context.resources.getDimension(R.dimen.padding_big).toInt() * 2
                                val mediaWidth = context.resources.displayMetrics.widthPixels - horizontalMargins

                                blockView.bind(mediaItem, mediaWidth, longClickListener, onMediaItemClick, onVideoPlayButtonClick)
                            }
                        } else {
                            // The carousel branch also handles a null item list, which is passed
                            // to setMedias unchanged.
                            findBlockView<View>(block.type, index)?.let {
                                if (it is OsnovaMediaView) {
                                    @Suppress("UNCHECKED_CAST")
                                    (it as OsnovaMediaView)
                                    it.touchEnable = true
                                    it.customMediaLongClickListener = object :
                                        MediaLongClickListener {
                                        override fun onMediaLongClick(mediaItem: MediaItem) {
                                            listener.onMediaItemLongClick(mediaItem)
                                        }
                                    }
                                    // Unlike the single-item case, a carousel tap always opens the
                                    // entry, whether or not this is a draft.
                                    it.customMediaClickListener = object : MediaClickListener<View> {
                                        override fun onClick(view: View) {
                                            entryClick?.invoke()
                                        }
                                    }
                                    it.setMedias(mediaItems)
                                }
                            }
                        }
                    }
                    DBBlock.Type.VIDEO -> {
                        val blockView = findBlockView<View>(block.type, index)
                        if (blockView is SubstrateMediaView) {
                            val longClickListener = object : MediaLongClickListener {
                                override fun onMediaLongClick(mediaItem: MediaItem) {
                                    listener.onMediaItemLongClick(mediaItem)
                                }
                            }
                            val horizontalMargins = context.resources.getDimension(R.dimen.padding_big).toInt() * 2
                            val mediaWidth = context.resources.displayMetrics.widthPixels - horizontalMargins

                            // Video goes through the same bind call as single-item media, with an
                            // item built from the video data.
                            blockView.bind(MediaItem.fromVideo(block.entryId, block.video), mediaWidth, longClickListener, onMediaItemClick, onVideoPlayButtonClick)
                        }
                    }
                    DBBlock.Type.AUDIO -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is AudioBlockView) {
                                // Tapping the audio block itself opens the entry. Long clicks on
                                // an item reach the outer listener.
                                it.listener = object : AudioBlockView.Listener {
                                    override fun onItemLongClick(mediaItem: MediaItem) {
                                        listener.onMediaItemLongClick(mediaItem)
                                    }

                                    override fun onAudioClick() {
                                        entryClick?.invoke()
                                    }
                                }
                                // The hash is built from the audio and the block id, and is null
                                // when there is no audio. The final flag is always false here.
                                val data = AudioBlockView.Data(
                                    block.audio,
                                    entryId,
                                    block.audio?.getAudioHash(block.id),
                                    authorId,
                                    authorName,
                                    false
                                )
                                it.setData(data)
                            }
                        }
                    }
                    // Delimiters carry no data, so nothing is set on them.
                    DBBlock.Type.DELIMITER -> {}
                    DBBlock.Type.HEADER -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is HeaderBlockView) {
                                block.header?.let { header ->
                                    it.setData(BlockData(header))
                                }
                            }
                        }
                    }
                    DBBlock.Type.CODE -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is CodeBlockView) {
                                // Code taps open the entry, while the outer listener handles the
                                // code view's own callbacks.
                                val data = CodeBlockView.Data(block.code, onClick = { _ -> entryClick?.invoke() }, listener = listener)
                                it.setData(data)
                            }
                        }
                    }
                    DBBlock.Type.BUTTON -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is ButtonBlockView) {
                                // The row listener is passed directly, since Listener extends
                                // ButtonBlockView.Listener.
                                it.listener = listener
                                block.button?.let { button ->
                                    it.setData(BlockData(button))
                                }
                            }
                        }
                    }
                    DBBlock.Type.SPOTIFY,
                    DBBlock.Type.YAMUSIC -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is MusicButtonBlockView) {
                                it.setListener(listener)
                                block.universalBox?.let { universal ->
                                    it.setData(BlockData(universal))
                                }
                            }
                        }
                    }
                    DBBlock.Type.QUIZ -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is QuizBlockView) {
                                it.listener = listener
                                // Vote animation is turned off in drafts.
                                it.animateVote = !isDraft
                                block.quiz?.let { quiz ->
                                    it.setData(BlockData(quiz, entryId))
                                }
                            }
                        }
                    }
                    // Unsupported blocks are built in bindBlocks and get no data.
                    DBBlock.Type.UNSUPPORTED -> {}
                    DBBlock.Type.PERSON -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is PersonBlockView) {
                                block.person?.let { person ->
                                    val data = PersonBlockView.Data(person, dynamicColors)
                                    it.setData(BlockData(data))
                                }
                            }
                        }
                    }
                    DBBlock.Type.EMBED -> {
                        findBlockView<View>(block.type, index)?.let {
                            if (it is EmbedBlockView) {
                                // The same row listener serves every role the embed needs, because
                                // Listener extends each of these interfaces.
                                it.listener = listener
                                it.quizListener = listener
                                it.unsupportedBlockListener = listener
                                it.buttonListener = listener
                                it.codeBlockListener = listener
                                it.editorialNoteProvider = editorialNoteProvider
                                it.setData(BlockData(block.embed?.embedEntry))
                            }
                        }
                    }
                }
            }
        }

        // Null until bindItemView runs. Every caller uses a safe call, so an early tap does
        // nothing.
        private var entryClick: (() -> Unit)? = null

        // Stores the holder as the row view's plain tag. This is separate from the keyed tag that
        // getTag reads.
        init { itemView.tag = this }

        // Only the first playable child counts. The result is null when the row has none.
        override fun getPercentHeightOnScreen(): Int? = getPlayableViews().firstOrNull()?.getPercentHeightOnScreen()

        // androidx children lists only the direct children of mediaLayout. A Playable nested
        // inside another container, such as the carousel inside its card, is returned only if that
        // container is itself Playable.
        fun getPlayableViews(): List<Playable> =
            binding.mediaLayout.children.filterIsInstance<Playable>().toList()

        // Row taps run the same action as the draft media and audio taps.
        override fun onClick() {
            entryClick?.invoke()
        }

        // Returns the entry-id hash stored by bindItemView, not the View tag set in init.
        override fun getTag(): Int = itemView.getTag(R.id.tag_clickable_object_id) as Int

        // Playback is started and stopped on the first playable child only.
        override fun startPlayback() {
            getPlayableViews().firstOrNull()?.startPlayback()
        }

        override fun stopPlayback() {
            getPlayableViews().firstOrNull()?.stopPlayback()
        }
    }

    /**
     * Only the first two blocks are rendered in the feed. An entry with fewer blocks returns all
     * of them, and an empty entry returns an empty list.
     */
    fun getFirstBlocks(): ArrayList<DBBlock> = ArrayList(entry.blocks.take(2))

    /**
     * Metadata carries the entry id and its stat group.
     */
    override fun getDefaultMetaData(): ListItemMetaData
        = FeedPostListItemMetaData(entry.id.toLong(), entry.statGroup)

    /**
     * The uid pairs the entry id with a hash of the first two blocks' types, media and audio cover
     * sizes plus the blur flag. A change in any of these yields a different uid, while changes
     * elsewhere in the blocks do not.
     */
    override val uid: AdapterUid
        get() = AdapterUid(entry.id.toLong(), Objects.hash(
            getFirstBlocks().map { it.type },
            getFirstBlocks().map { it.media },
            entry.isBlur,
            getFirstBlocks().map { it.audio?.image?.width },
            getFirstBlocks().map { it.audio?.image?.height },
        ).toLong(), 1527506368)

    /**
     * The row reports itself as not enabled. Taps are handled through the Clickable interface and
     * explicit listeners instead.
     */
    override fun isEnabled(): Boolean = false

    /**
     * Reports IsContentEquals when the fields the row renders match, and CalculateImpossible
     * otherwise. Either way, the list is never empty when returned.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The cast assumes the differ only compares rows of the same class. Any other type throws
        // ClassCastException.
        val newEntry = (newItem as EntryFeedContentListItem).entry
        // Blocks are compared in full here, while uid looks only at the first two blocks. A change
        // in a later block therefore keeps the uid but fails this check.
        if (entry.id == newEntry.id &&
            entry.author?.id == newEntry.author?.id &&
            entry.blocks == newEntry.blocks &&
            entry.repost == newEntry.repost &&
            entry.title == newEntry.title &&
            entry.isBlur == newEntry.isBlur &&
            entry.isEditorial == newEntry.isEditorial &&
            entry.warningFromEditor == newEntry.warningFromEditor &&
            entry.repost == newEntry.repost
        ) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    /**
     * Each holder gets the row's shared dependencies. The block views are created later, on bind.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ListitemEntryFeedContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(itemView, json, dynamicColors, listener, editorialNoteProvider)
        return holder
    }

    /**
     * Binds the whole row. The order matters: blocks are built before setBlocksData fills them,
     * and bindItemView runs last so that entryClick is ready before any click can happen.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val _holder = holder as ViewHolder
        val moderatorMessage = entry.warningFromEditor
        val showModeratorMessage = !moderatorMessage.isNullOrBlank()

        // A trimmed non-empty title wins. Otherwise the placeholder string is used only when the
        // entry has no blocks at all. For example, a blank title with one block gives null, and a
        // blank title with no blocks gives the placeholder.
        val title = entry.title?.trim()?.takeIf(String::isNotEmpty) ?:
                entry.blocks.run { if (isNotEmpty()) null else context.getString(R.string.entry_empty_placeholder) }

        // True for a real title or the placeholder. It is also passed to bindBlocks as the isFirst
        // flag and to bindEditorialNote as hasText.
        val isTextAvailable = !title.isNullOrEmpty()

        /**
         * Init views
         */

        // Блоки в посте
        _holder.bindBlocks(getFirstBlocks(), isTextAvailable, showModeratorMessage, isDraft)

        // Репост
        _holder.bindRepostView(entry.repost != null, entry.repost, listener)

        // Кнопка "Читать далее"
        _holder.bindReadMoreButton(
            // Всё хорошо, есть первые блоки, но их недостаточно для отображения
            show = entry.hasAllCoverBlocks.not(),
            lastBlock = getFirstBlocks().lastOrNull(),
            entryId = entry.id,
            inAppTagName = entry.inAppTagName
        )

        // Сообщение от модератора
        _holder.bindEditorialNote(showModeratorMessage, isTextAvailable, moderatorMessage.orEmpty())

        // Текст поста или заглушка
        if (!isTextAvailable) {
            // With no text the title view is only hidden, and the previous holder text remains
            // set.
            _holder.binding.textView.isVisible = false
        } else {
            // The HTML title is reduced to plain text before spans are added, so any markup spans
            // from fromHtml are dropped.
            val spannable = SpannableStringBuilder().append(Html.fromHtml(title, 0).toString())

            // Editorial entries get a marker made of a no-break space plus "{editorial}", which an
            // icon then covers. The no-break space keeps the icon on the same line as the last
            // word.
            if (entry.isEditorial) {
                spannable.append("\u00A0{editorial}")

                // The editor icon is tinted white.
                val drawable = DrawableHelper.getTintedDrawableRes(
                    R.drawable.ic_feed_editor,
                    holder.itemView.context,
                    R.color.white
                ).apply {
                    // Image spans draw and measure with the drawable bounds, so they are set to
                    // the icon's intrinsic size.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }

                // lastIndexOf finds the marker that was just appended, even if the title itself
                // contains the same text.
                val starIndex = spannable.toString().lastIndexOf("\u00A0{editorial}")
                // The marker is a no-break space followed by 11 characters, so starIndex + 1 to
                // starIndex + 12 covers exactly "{editorial}" and leaves the space visible.
                spannable.setSpan(CenteredImageSpan(drawable, 1), starIndex + 1, starIndex + 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // The text is set and the view made visible in both editorial and plain cases.
            _holder.binding.textView.text = spannable
            _holder.binding.textView.isVisible = true
        }

        // Блоки поста
        _holder.setBlocksData(
            blocks = getFirstBlocks(),
            entryId = entry.id,
            authorId = entry.authorId,
            authorName = entry.author?.name,
            isDraft = isDraft
        )

        /**
         * Init events
         */

        // true, если пользователь выбрал "скрывать 18+ посты"
        val isAutomatically = (auth as AuthImpl).subsite?.isBlurNsfw ?: true
        // Both flags come from the subsite of the current auth, which must be an AuthImpl because
        // of the cast. When the subsite is null, automatic blur counts as on and toggling counts
        // as off.
        val isToggleable = (auth as AuthImpl).subsite?.isAdult == true

        // The overlay shows for a blurred entry unless the user both disabled automatic blur and
        // can toggle adult content. For example, isBlurNsfw false with isAdult true hides it,
        // while a null subsite shows it.
        if (entry.isBlur && (isAutomatically || !isToggleable)) {
            // Age confirmation and dismissal hand the row's own click to the outer listener as the
            // follow-up action.
            _holder.binding.adultView.listener = object : AdultEntryView.Listener {
                override fun onAgeConfirmed() =
                    listener.onEntryAdultOpen { _holder.onClick() }

                override fun onShowAdultContent() =
                    listener.onEntryAction(EntryObject(EntryKey(entry.id, entry.inAppTagName), Action.NONE, null))

                override fun onHideAdultContent() =
                    listener.onAdultBlockDismiss { _holder.onClick() }

                // Tapping the card hides the overlay locally and tells the listener to hide the
                // entry.
                override fun onCardClick() {
                    _holder.binding.adultView.visibility = View.GONE
                    listener.onEntryHide(entry.id)
                }
            }
            // The overlay's layout depends on whether the user may toggle adult content.
            _holder.binding.adultView.isVisible = true
            _holder.binding.adultView.setView(isToggleable)
        } else _holder.binding.adultView.isVisible = false

        // Called last, so every closure set above finds entryClick when it is clicked.
        _holder.bindItemView(entry.id, entry.inAppTagName)
    }

    /**
     * Combines all seven constructor values with the usual 31 multiplier, matching the fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = entry.hashCode()
        result = 31 * result + json.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + auth.hashCode()
        result = 31 * result + dynamicColors.hashCode()
        result = 31 * result + isDraft.hashCode()
        result = 31 * result + editorialNoteProvider.hashCode()
        return result
    }

    /**
     * Two rows are equal only when the entry and every injected dependency are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryFeedContentListItem) return false

        if (entry != other.entry) return false
        if (json != other.json) return false
        if (listener != other.listener) return false
        if (auth != other.auth) return false
        if (dynamicColors != other.dynamicColors) return false
        if (isDraft != other.isDraft) return false
        if (editorialNoteProvider != other.editorialNoteProvider) return false

        return true
    }

    /**
     * Includes every constructor value, including the full entry.
     */
    override fun toString(): String =
        "EntryFeedContentListItem(entry=$entry, json=$json, listener=$listener, auth=$auth, dynamicColors=$dynamicColors, isDraft=$isDraft, editorialNoteProvider=$editorialNoteProvider)"
}
