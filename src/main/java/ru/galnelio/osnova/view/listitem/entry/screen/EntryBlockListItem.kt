/*
 * Renders one content block of an entry as a RecyclerView item. The item holds a DBBlock, an
 * offset calculator and a set of listeners, and its inner ViewHolder places one block view, chosen
 * by block type, inside a shared layout. Binding runs in two steps that must stay in this order:
 * addBlock clears the content frame and adds a new view tagged with the block type, then
 * setupBlock finds that view by the same tag and gives it data and listeners. When the differ sees
 * a different block, it sends a ChangedBlock payload; the payload overwrites the item's mutable
 * block and calculator and binds again. The holder also passes playback calls to the first
 * VideoView in its content frame, and each attach reports the block as read.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.DefaultListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.PostListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayload
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextLinkColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemBlockBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.mvvm.model.entry.EntryBlockListener
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.listitem.entry.OffsetCalculator
import ru.galnelio.osnova.view.widget.SpoilerView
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
import ru.galnelio.osnova.view.activity.PlayerWebVideoActivity
import ru.galnelio.osnova.view.widget.media.MediaClickListener
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.SubstrateMediaView
import ru.galnelio.osnova.view.widget.media.VideoView

/**
 * block and blockOffsetCalculator are vars because updateWithChangedBlock replaces them in place;
 * every other argument stays fixed for the item's life. equals compares all fifteen constructor
 * values, listeners included. Two items that show the same block but were built with different
 * listener instances are therefore unequal.
 */
@Suppress("ktlint")
class EntryBlockListItem(
    var block: DBBlock,
    var blockOffsetCalculator: EntryBlockOffsetCalculator,
    private val onHyperlinkLongClickListener: OnHyperlinkLongClickListener,
    private val onAnchorClickListener: OnAnchorClickListener,
    private val linkListener: LinkBlockView.Listener,
    private val mediaLongClickListener: MediaLongClickListener,
    private val embedListener: EmbedBlockView.Listener,
    private val quizListener: QuizBlockView.Listener,
    private val codeBlockListener: CodeBlockView.Listener,
    private val buttonListener: ButtonBlockView.Listener,
    private val unsupportedBlockListener: UnsupportedBlockView.Listener,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val listener: Listener,
    private val meta: PostListItemMetaData?,
) : ListItem {

    /**
     * The uid is built from the block id, its index within the entry, so two blocks of one type
     * get different uids.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-409808141, 4, block.id.toLong(), 0L)

    /**
     * A null meta falls back to the shared DefaultListItemMetaData.INSTANCE, so callers always get
     * a non-null value.
     */
    override fun getDefaultMetaData(): ListItemMetaData = meta ?: DefaultListItemMetaData.INSTANCE

    /**
     * The layout is inflated with attachToParent false because RecyclerView attaches holder views
     * itself. ViewHolder is an inner class, so it captures the item that created it. The listeners
     * and dynamicColors used in addBlock and setupBlock come from that creating item, even when
     * another item later binds the holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Routes change payloads of class ChangedBlock to updateWithChangedBlock and returns the
     * Boolean that handlePayload reports.
     */
    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean {
        return holder.handlePayload<ViewHolder>(payloads) { onChange<ChangedBlock>(::updateWithChangedBlock) }
    }

    // Applies a changed block payload to this item and rebinds the holder
    private fun updateWithChangedBlock(holder: ViewHolder, payload: ChangedPayload): Boolean {
        // The cast throws if any other payload type reaches this method; handlePayloads registers
        // it only for ChangedBlock.
        val changedBlock = payload as ChangedBlock

        // Both fields are overwritten before bindBlock runs, because bindBlock and setupBlock read
        // block and blockOffsetCalculator from the item. If the two steps were swapped, the holder
        // would be bound with the old block.
        block = changedBlock.block
        blockOffsetCalculator = changedBlock.blockOffsetCalculator

        bindBlock(holder)

        // Always reports the payload as handled, since bindBlock has already rebuilt the whole
        // block view.
        return true
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // The cast throws if the adapter passes a holder created by a different item type.
        bindBlock(holder as ViewHolder)
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        val blockId = block.id
        // The listener must be an EntryBlockListener, or this cast throws. The read is
        // reported on every attach, so scrolling an item off and back on reports it again.
        with(listener as EntryBlockListener) {
            // The read is keyed by the block id and by the listener model's entryId, not by
            // block.entryId.
            model.contentReadCountTracker.trackRead(blockId, model.entryId)
        }
    }

    /**
     * Produces exactly one payload, and only the blocks are compared. Equal blocks give
     * IsContentEquals. Different blocks give a Change that carries the new block and the new
     * calculator. If only the calculator differs, the result is still IsContentEquals, so the new
     * offset does not arrive through this path.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val payloadBuilder = PayloadResultBuilder()
        val payloads = payloadBuilder.results

        // The cast throws ClassCastException if the differ pairs this item with another item type.
        newItem as EntryBlockListItem

        // Uses DBBlock's own equals, so what counts as "same content" depends on how DBBlock
        // compares its fields.
        if (block == newItem.block) {
            payloadBuilder.add(PayloadResult.IsContentEquals)
        } else {
            payloadBuilder.add(PayloadResult.Change(ChangedBlock(newItem.block, newItem.blockOffsetCalculator)))
        }

        if (payloads.isEmpty()) {
            payloadBuilder.add(PayloadResult.IsContentEquals)
        }

        return payloads
    }

    /**
     * Value equality over every constructor argument. The listeners, the badge cache and
     * dynamicColors must compare equal too, so new listener objects make two otherwise identical
     * items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EntryBlockListItem) return false

        return block == other.block &&
            blockOffsetCalculator == other.blockOffsetCalculator &&
            onHyperlinkLongClickListener == other.onHyperlinkLongClickListener &&
            onAnchorClickListener == other.onAnchorClickListener &&
            linkListener == other.linkListener &&
            mediaLongClickListener == other.mediaLongClickListener &&
            embedListener == other.embedListener &&
            quizListener == other.quizListener &&
            codeBlockListener == other.codeBlockListener &&
            buttonListener == other.buttonListener &&
            unsupportedBlockListener == other.unsupportedBlockListener &&
            badgeAssetMemoryCache == other.badgeAssetMemoryCache &&
            dynamicColors == other.dynamicColors &&
            listener == other.listener &&
            meta == other.meta
    }

    /**
     * Mixes the same fields, in the same order as equals, with multiplier 31, so equal items give
     * equal hashes. A null meta adds 0, through Kotlin's hashCode on a nullable value.
     */
    override fun hashCode(): Int {
        var result = block.hashCode()
        result = 31 * result + blockOffsetCalculator.hashCode()
        result = 31 * result + onHyperlinkLongClickListener.hashCode()
        result = 31 * result + onAnchorClickListener.hashCode()
        result = 31 * result + linkListener.hashCode()
        result = 31 * result + mediaLongClickListener.hashCode()
        result = 31 * result + embedListener.hashCode()
        result = 31 * result + quizListener.hashCode()
        result = 31 * result + codeBlockListener.hashCode()
        result = 31 * result + buttonListener.hashCode()
        result = 31 * result + unsupportedBlockListener.hashCode()
        result = 31 * result + badgeAssetMemoryCache.hashCode()
        result = 31 * result + dynamicColors.hashCode()
        result = 31 * result + listener.hashCode()
        result = 31 * result + meta.hashCode()
        return result
    }

    /**
     * Prints every field, including the whole block through DBBlock's toString, so the output can
     * be long.
     */
    override fun toString() =
        "EntryBlockListItem(" +
            "block=$block, " +
            "blockOffsetCalculator=$blockOffsetCalculator, " +
            "onHyperlinkLongClickListener=$onHyperlinkLongClickListener, " +
            "onAnchorClickListener=$onAnchorClickListener, " +
            "linkListener=$linkListener, " +
            "mediaLongClickListener=$mediaLongClickListener, " +
            "embedListener=$embedListener, " +
            "quizListener=$quizListener, " +
            "codeBlockListener=$codeBlockListener, " +
            "buttonListener=$buttonListener, " +
            "unsupportedBlockListener=$unsupportedBlockListener, " +
            "badgeAssetMemoryCache=$badgeAssetMemoryCache, " +
            "dynamicColors=$dynamicColors, " +
            "listener=$listener, " +
            "meta=$meta" +
            ")"

    /**
     * The payload carries both values, so updateWithChangedBlock can replace the block and its
     * offset calculator together.
     */
    class ChangedBlock(
        val block: DBBlock,
        val blockOffsetCalculator: EntryBlockOffsetCalculator
    ) : ChangedPayload {
        /**
         * Two payloads are equal when both the block and the calculator are equal; identity is
         * checked first as a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ChangedBlock) return false

            return block == other.block &&
                blockOffsetCalculator == other.blockOffsetCalculator
        }

        /**
         * Combines the same two fields that equals compares, with multiplier 31.
         */
        override fun hashCode(): Int {
            var result = block.hashCode()
            result = 31 * result + blockOffsetCalculator.hashCode()
            return result
        }

        override fun toString() =
            "ChangedBlock(" +
                "block=$block, " +
                "blockOffsetCalculator=$blockOffsetCalculator" +
                ")"
    }

    /**
     * addBlock must run before setupBlock. setupBlock finds its view through
     * findViewWithTag(block.type), and only addBlock adds a view with that tag; without it the
     * lookup would find nothing. The title row sits outside the content frame and is handled after
     * both steps.
     */
    fun bindBlock(holder: ViewHolder) {
        holder.addBlock(block.type)
        holder.setupBlock(block, blockOffsetCalculator)

        // A title is shown only for TWEET, TELEGRAM and VIDEO blocks with a non-blank title. For
        // example, a TEXT block with title "Hi" shows no title row here, because setupBlock uses
        // block.title as the TEXT body instead.
        val isTitleEnabled = holder.isTitlesEnabled(block.type)
        val showTitle = isTitleEnabled && block.title?.isNotBlank() == true
        // Visibility is set on every bind, so a recycled holder that showed a title before hides
        // it when the new block has none.
        with(holder.binding.textView) {
            isVisible = showTitle
            if (showTitle) {
                setTextWithLinks(
                    text = block.title,
                    withLinks = true,
                    longClickListener = onHyperlinkLongClickListener,
                    anchorClickListener = onAnchorClickListener,
                )

                // The link colour is applied after the text is set, on the same TextView, using
                // the item's dynamicColors.
                applyDynamicTextActiveColorToTextLinkColor(dynamicColors)
            }
        }
    }

    /**
     * Subclasses PlayableViewHolder, so scroll-driven playback code can ask this holder how much
     * of it is on screen and can start or stop its video.
     */
    inner class ViewHolder(
        val binding: ListitemBlockBinding,
    ) : PlayableViewHolder(binding.root) {

        /**
         * Rebuilds the block view on every bind. removeAllViews drops the previous child, so even
         * a holder bound again with the same type gets a new view. Afterwards the frame holds at
         * most one child.
         */
        fun addBlock(
            type: DBBlock.Type,
        ) {
            binding.contentFrame.removeAllViews()

            // maxWidth is the screen width minus gap_half on each side. For example, on a 1080 px
            // wide screen where gap_half is 16 px, it is 1080 − 32 = 1048 px. Only the social and
            // EMBED branches use it.
            val margin = itemView.resources.getDimension(R.dimen.gap_half).toInt()
            val maxWidth = context.resources.displayMetrics.widthPixels - margin * 2

            val view: View? = when (type) {
                DBBlock.Type.LINK -> {
                    LinkBlockView(context)
                        .apply {
                            // Every branch sets tag = type. setupBlock finds the view with that
                            // tag, so a new branch without a tag would leave setupBlock unable to
                            // find its view.
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                DBBlock.Type.CODE -> {
                    CodeBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                DBBlock.Type.DELIMITER -> {
                    DelimiterBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                // BUTTON is the only type that createLayoutParams centres horizontally; here it
                // receives buttonListener as a property.
                DBBlock.Type.BUTTON -> {
                    ButtonBlockView(context)
                        .apply {
                            tag = type
                            listener = buttonListener
                            layoutParams = createLayoutParams(type)
                        }
                }
                // Two block types share MusicButtonBlockView. It takes buttonListener through
                // setListener rather than a property; the tag still holds the real type, so
                // setupBlock looks it up correctly for either one.
                DBBlock.Type.YAMUSIC,
                DBBlock.Type.SPOTIFY -> {
                    MusicButtonBlockView(context)
                        .apply {
                            tag = type
                            setListener(buttonListener)
                            layoutParams = createLayoutParams(type)
                        }
                }
                DBBlock.Type.TEXT -> {
                    TextBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                DBBlock.Type.LIST -> {
                    ListBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                // Three types share QuoteBlockView. setupBlock turns INCUT and NUMBER data into an
                // Embeds.DBBlockQuote, so this view only ever receives quote data.
                DBBlock.Type.QUOTE,
                DBBlock.Type.INCUT,
                DBBlock.Type.NUMBER -> {
                    QuoteBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                DBBlock.Type.PERSON -> {
                    PersonBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                DBBlock.Type.HEADER -> {
                    HeaderBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                        }
                }
                // TWEET and TELEGRAM use the same SocialBlockView class and differ only in
                // socialType. Clickable elements and displayWidth = maxWidth are set here, once
                // per bind.
                DBBlock.Type.TWEET -> {
                    SocialBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                            elementsClickable = true
                            displayWidth = maxWidth
                            socialType = SocialBlockView.Type.TWEET
                        }
                }
                DBBlock.Type.TELEGRAM -> {
                    SocialBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                            elementsClickable = true
                            displayWidth = maxWidth
                            socialType = SocialBlockView.Type.TELEGRAM
                        }
                }
                // No layoutParams are set here; setupBlock replaces them with centred parameters
                // in its VIDEO branch.
                DBBlock.Type.VIDEO -> {
                    SubstrateMediaView(context)
                        .apply {
                            tag = type
                        }
                }
                // The embed view receives the nested listeners (quiz, unsupported, button, code)
                // and the available media width. Blocks shown inside an embed therefore use the
                // same handlers as top-level blocks.
                DBBlock.Type.EMBED -> {
                    EmbedBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(type)
                        listener = embedListener
                        quizListener = this@EntryBlockListItem.quizListener
                        unsupportedBlockListener = this@EntryBlockListItem.unsupportedBlockListener
                        buttonListener = this@EntryBlockListItem.buttonListener
                        codeBlockListener = this@EntryBlockListItem.codeBlockListener
                        availableMediaWidth = maxWidth
                    }
                }
                DBBlock.Type.UNSUPPORTED -> {
                    UnsupportedBlockView(context)
                        .apply {
                            tag = type
                            layoutParams = createLayoutParams(type)
                            listener = unsupportedBlockListener
                        }
                }
                else -> {
                    // Any type not listed above yields no view, and the content frame stays empty.
                    // setupBlock's else branch does nothing for such types either.
                    null
                }
            }
            // Only the one view created above is added, which keeps the content frame at zero or
            // one child.
            if (view != null) {
                binding.contentFrame.addView(view)
            }
        }

        /**
         * Returns null when the content frame holds no VideoView, so the caller gets no height
         * figure for non-video blocks.
         */
        override fun getPercentHeightOnScreen(): Int? {
            return getPlayableViews().firstOrNull()?.getPercentHeightOnScreen()
        }

        /**
         * Does nothing when there is no playable child; only the first one found is started.
         */
        override fun startPlayback() {
            getPlayableViews().firstOrNull()?.startPlayback()
        }

        /**
         * Like startPlayback, this acts only on the first playable child, if there is one.
         */
        override fun stopPlayback() {
            getPlayableViews().firstOrNull()?.stopPlayback()
        }

        // Only direct VideoView children of the block container count as playable
        fun getPlayableViews(): List<Playable> {
            // Scans only direct children of contentFrame. Since addBlock leaves at most one child
            // there, this list holds at most one element.
            val videoBlocks = mutableListOf<Playable>()
            with(binding.contentFrame) {
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    if (view is VideoView) {
                        videoBlocks.add(view)
                    }
                }
            }
            return videoBlocks
        }

        /**
         * Width defaults to MATCH_PARENT and height to WRAP_CONTENT. Types that get side margins
         * receive gap_half on both start and end, and all other types get 0. For example, CODE
         * gets zero margins and full width, while LINK is inset by gap_half on each side.
         */
        fun createLayoutParams(
            type: DBBlock.Type,
            width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        ): FrameLayout.LayoutParams {
            // This list of types must match the one used for marginEnd; if the two lists differ, a
            // block gets uneven side insets.
            val marginStart = when (type) {
                DBBlock.Type.LINK,
                DBBlock.Type.BUTTON,
                DBBlock.Type.YAMUSIC,
                DBBlock.Type.SPOTIFY,
                DBBlock.Type.TWEET,
                DBBlock.Type.TELEGRAM,
                DBBlock.Type.VIDEO,
                DBBlock.Type.EMBED,
                DBBlock.Type.UNSUPPORTED -> itemView.resources.getDimension(R.dimen.gap_half).toInt()
                else -> 0
            }

            val marginEnd = when (type) {
                DBBlock.Type.LINK,
                DBBlock.Type.BUTTON,
                DBBlock.Type.YAMUSIC,
                DBBlock.Type.SPOTIFY,
                DBBlock.Type.TWEET,
                DBBlock.Type.TELEGRAM,
                DBBlock.Type.VIDEO,
                DBBlock.Type.EMBED,
                DBBlock.Type.UNSUPPORTED -> itemView.resources.getDimension(R.dimen.gap_half).toInt()
                else -> 0
            }

            val layoutParams = FrameLayout.LayoutParams(
                width,
                height
            ).apply {
                setMarginStart(marginStart)
                setMarginEnd(marginEnd)
                // Gravity has an effect here because these are FrameLayout parameters; only BUTTON
                // is centred.
                if (type == DBBlock.Type.BUTTON) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            return layoutParams
        }

        /**
         * Builds a new three-element list on each call and returns true only for TWEET, TELEGRAM
         * and VIDEO.
         */
        fun isTitlesEnabled(type: DBBlock.Type): Boolean {
            return listOf(
                DBBlock.Type.TWEET,
                DBBlock.Type.TELEGRAM,
                DBBlock.Type.VIDEO
            ).contains(type)
        }

        /**
         * Runs after addBlock. First it removes any SpoilerView overlays left in binding.frame by
         * an earlier bind, then it adds a new overlay if needed. Next it sets the frame's top
         * margin from calculateOffset, a dp value converted to px; this is skipped if the frame's
         * layoutParams are not margin params. Finally it finds the tagged view for the block type
         * and gives it listeners and data.
         */
        @Suppress("ComplexMethod")
        fun setupBlock(block: DBBlock, blockOffsetCalculator: OffsetCalculator) {
            with(binding.frame) {
                val filter = binding
                    .frame
                    .children
                    .filterIsInstance<SpoilerView>()
                    .toList()
                if (filter.isNotEmpty()) {
                    filter.forEach {
                        binding.frame.removeView(it)
                    }
                }
                // blocHelper is false only for VIDEO. A hidden video shows its spoiler through
                // setSpoilerVisible in the VIDEO branch, not through a SpoilerView overlay.
                val blocHelper = block.type != DBBlock.Type.VIDEO
                if (block.hidden && blocHelper) {
                    addView(SpoilerView(context))
                }
            }

            (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                blockOffsetCalculator.calculateOffset().dpToPxInt(context)

            when (block.type) {
                // The link listener is set on every bind, together with the link data taken from
                // block.link.
                DBBlock.Type.LINK -> {
                    binding.contentFrame.findViewWithTag<LinkBlockView>(block.type).apply {
                        listener = linkListener
                        setData(
                            LinkBlockView.Data(
                                block = block.link,
                            )
                        )
                    }
                }
                // Unlike the other branches, the code listener travels inside the Data object
                // rather than being set as a view property.
                DBBlock.Type.CODE -> {
                    binding.contentFrame.findViewWithTag<CodeBlockView>(block.type).apply {
                        setData(
                            CodeBlockView.Data(
                                code = block.code,
                                listener = codeBlockListener,
                            )
                        )
                    }
                }
                // When block.button is null, setData is not called, and the new view from addBlock
                // stays unbound.
                DBBlock.Type.BUTTON -> {
                    binding.contentFrame.findViewWithTag<ButtonBlockView>(block.type).apply {
                        block.button?.let { button ->
                            setData(
                                BlockData(
                                    block = button,
                                    entryId = block.entryId,
                                    inEntry = true,
                                )
                            )
                        }
                    }
                }
                // Both music types read block.universalBox; a null box skips setData.
                DBBlock.Type.YAMUSIC,
                DBBlock.Type.SPOTIFY -> {
                    binding.contentFrame.findViewWithTag<MusicButtonBlockView>(block.type).apply {
                        block.universalBox?.let { universal ->
                            setData(
                                BlockData(
                                    block = universal,
                                )
                            )
                        }
                    }
                }
                // The TEXT body is block.title, the same field bindBlock uses for its title row.
                // bindBlock hides that row for TEXT, so the text is not shown twice.
                DBBlock.Type.TEXT -> {
                    binding.contentFrame.findViewWithTag<TextBlockView>(block.type).apply {
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener
                        setData(
                            BlockData(
                                block = TextBlockView.Data(text = block.title, dynamicColors = dynamicColors),
                                entryId = block.entryId,
                                inEntry = true,
                            )
                        )
                    }
                }
                // LIST passes the whole DBBlock into ListBlockView.Data instead of a single
                // sub-field.
                DBBlock.Type.LIST -> {
                    binding.contentFrame.findViewWithTag<ListBlockView>(block.type).apply {
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener
                        setData(
                            BlockData(
                                block = ListBlockView.Data(block, dynamicColors),
                                entryId = block.entryId,
                                inEntry = true,
                            )
                        )
                    }
                }
                // A null block.quote leaves the view without data, but the listeners are still set
                // first.
                DBBlock.Type.QUOTE -> {
                    binding.contentFrame.findViewWithTag<QuoteBlockView>(block.type).apply {
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener
                        block.quote?.let { quote ->
                            setData(
                                BlockData(
                                    block = QuoteBlockView.Data(quote, dynamicColors),
                                    entryId = block.entryId,
                                    inEntry = true,
                                )
                            )
                        }
                    }
                }
                // Turns block.incut into quote data: its text and textSize are copied, type is
                // fixed to "default" and there is no subline. A null incut gives null data, and
                // setData is skipped.
                DBBlock.Type.INCUT -> {
                    binding.contentFrame.findViewWithTag<QuoteBlockView>(block.type).apply {
                        val data = block.incut?.let {
                            Embeds.DBBlockQuote(
                                text = it.text,
                                textSize = it.textSize,
                                type = "default",
                                subline1 = null,
                            )
                        }
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener
                        if (data != null) {
                            setData(
                                BlockData(
                                    block = QuoteBlockView.Data(data, dynamicColors),
                                    entryId = block.entryId,
                                    inEntry = true,
                                )
                            )
                        }
                    }
                }
                // Turns block.number into quote data: the number becomes the main text, its title
                // becomes subline1, and textSize is fixed to "medium".
                DBBlock.Type.NUMBER -> {
                    binding.contentFrame.findViewWithTag<QuoteBlockView>(block.type).apply {
                        val data = block.number?.let {
                            Embeds.DBBlockQuote(
                                text = it.number,
                                textSize = "medium",
                                type = "default",
                                subline1 = it.title,
                            )
                        }
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener
                        if (data != null) {
                            setData(
                                BlockData(
                                    block = QuoteBlockView.Data(data, dynamicColors),
                                    entryId = block.entryId,
                                    inEntry = true,
                                )
                            )
                        }
                    }
                }
                // A null block.person skips setData after the listeners are set.
                DBBlock.Type.PERSON -> {
                    binding.contentFrame.findViewWithTag<PersonBlockView>(block.type).apply {
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener

                        block.person?.let { person ->
                            setData(
                                BlockData(
                                    block = PersonBlockView.Data(person, dynamicColors),
                                    entryId = block.entryId,
                                    inEntry = true,
                                )
                            )
                        }
                    }
                }
                // The header object itself is passed as the block data, unlike the quote-style
                // branches, which wrap theirs in a Data class.
                DBBlock.Type.HEADER -> {
                    binding.contentFrame.findViewWithTag<HeaderBlockView>(block.type).apply {
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener

                        block.header?.let { header ->
                            setData(
                                BlockData(
                                    block = header,
                                    entryId = block.entryId,
                                    inEntry = true,
                                )
                            )
                        }
                    }
                }
                // TWEET and TELEGRAM are set up the same way. Their difference, socialType, was
                // already set in addBlock, and a null block.social skips setData.
                DBBlock.Type.TWEET -> {
                    binding.contentFrame.findViewWithTag<SocialBlockView>(block.type).apply {
                        mediaLongClickListener = this@EntryBlockListItem.mediaLongClickListener
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener

                        block.social?.let { social ->
                            setData(BlockData(block = social))
                        }
                    }
                }
                DBBlock.Type.TELEGRAM -> {
                    binding.contentFrame.findViewWithTag<SocialBlockView>(block.type).apply {
                        mediaLongClickListener = this@EntryBlockListItem.mediaLongClickListener
                        onHyperlinkLongClickListener = this@EntryBlockListItem.onHyperlinkLongClickListener
                        onAnchorClickListener = this@EntryBlockListItem.onAnchorClickListener

                        block.social?.let { social ->
                            setData(BlockData(block = social))
                        }
                    }
                }
                DBBlock.Type.VIDEO -> {
                    // Builds the media item from the block's entryId and video, before the tagged
                    // view is looked up.
                    val video = MediaItem.fromVideo(block.entryId, block.video)

                    binding.contentFrame.findViewWithTag<SubstrateMediaView>(block.type).apply {
                        val height = ViewGroup.LayoutParams.WRAP_CONTENT
                        val width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Replaces the parameters that addBlock left unset. VIDEO gets gap_half
                        // margins on both sides and CENTER gravity.
                        layoutParams = createLayoutParams(DBBlock.Type.VIDEO, width, height)
                            .apply {
                                gravity = Gravity.CENTER
                            }

                        // This width subtracts gap_main_item_entry_content once, unlike addBlock's
                        // maxWidth, which subtracts gap_half twice. Video width is therefore
                        // computed on its own basis.
                        val horizontalMarginForCompositionLayoutSubstrate = context.resources.getDimension(R.dimen.gap_main_item_entry_content).toInt()
                        val maxWidth = context.resources.displayMetrics.widthPixels - horizontalMarginForCompositionLayoutSubstrate
                        // A video from a service plays in the in-app web player, as a media block's tile of one does; a video
                        // file keeps its own tap (the gallery).
                        val playEmbed = if (!video.hasPlayableEmbed) null else object : MediaClickListener<View> {
                            // extService is read with !! when the tap happens, so the click
                            // handler relies on it being non-null whenever hasPlayableEmbed was
                            // true.
                            override fun onClick(view: View) = with(video.extService!!) {
                                // Passes the service id and embed link, two flags from comparing
                                // the service name with two fixed strings, and the thumbnail's
                                // width and height, which are null when there is no thumbnail.
                                PlayerWebVideoActivity.start(context, id, embedLink, name == "youtube", name == "twitch-clip", video.thumb?.width, video.thumb?.height)
                            }
                        }
                        // A video file gets null as its click handler, so its own tap behaviour is
                        // kept; only a service video gets playEmbed.
                        bind(video, maxWidth, mediaLongClickListener, playEmbed, null)
                        // The hidden flag goes to the media view itself, which is why setupBlock
                        // added no SpoilerView overlay for VIDEO.
                        setSpoilerVisible(block.hidden)
                    }
                }

                DBBlock.Type.EMBED -> {
                    binding.contentFrame.findViewWithTag<EmbedBlockView>(block.type).apply {
                        // The embedded entry may be null, since block.embed is read with ?.; it is
                        // passed through unchanged.
                        setData(
                            BlockData(
                                block = block.embed?.embedEntry
                            )
                        )
                    }
                }
                DBBlock.Type.UNSUPPORTED -> {
                    binding.contentFrame.findViewWithTag<UnsupportedBlockView>(block.type).apply {
                        // The unsupported view receives only the entry id.
                        setData(UnsupportedBlockView.Data(block.entryId))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * onViewAttached requires implementations to be EntryBlockListener.
     */
    interface Listener
}
