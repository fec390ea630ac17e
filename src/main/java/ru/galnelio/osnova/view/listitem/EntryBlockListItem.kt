/*
 * Renders one entry content block (DBBlock) as a RecyclerView row, choosing the widget by the
 * block's type string. createViewHolder inflates the layout and builds a holder whose init creates
 * one block view for the creating item's type, tags it with that type and puts it in
 * blockContainer. bindViewHolder stores the bound item in boundItem, then setBlock finds that view
 * by tag and pushes the block's data and the bound item's listeners into it. bindViewHolder also
 * keeps the spoiler overlay in step with isSpoiler and shows a markdown title for tweet, telegram
 * and video blocks. The holder offers its VideoView children to scroll-driven playback.
 */
package ru.galnelio.osnova.view.listitem

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.Objects
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemBlockBinding
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ktx.calculateMediaHeight
import ru.galnelio.osnova.ktx.calculateMediaWidth
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.ButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.CodeBlockView
import ru.galnelio.osnova.view.widget.blocks.DelimiterBlockView
import ru.galnelio.osnova.view.widget.blocks.HeaderBlockView
import ru.galnelio.osnova.view.widget.blocks.IncutBlockView
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.ListBlockView
import ru.galnelio.osnova.view.widget.blocks.NumberBlockView
import ru.galnelio.osnova.view.widget.blocks.PersonBlockView
import ru.galnelio.osnova.view.widget.blocks.QuoteBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.blocks.TextBlockView
import ru.galnelio.osnova.view.widget.blocks.WarningBlockView
import ru.galnelio.osnova.view.widget.blocks.YaMusicBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView

/**
 * Only block and gson are constructor properties, so data-class equality, hashCode and copy cover
 * just these two, and the listener vars below are left out of them.
 */
data class EntryBlockListItem(
    private val block: DBBlock,
    private val gson: Gson
) : OsnovaListItem {

    /**
     * Being inner, the holder keeps the item that created it. The view built in init comes from
     * that item, while setBlock's block parameter and the listeners it reads come from whichever
     * item is being bound.
     */
    inner class ViewHolder(
        val binding: ListitemBlockBinding
    ) : PlayableViewHolder(binding.root) {

        /**
         * Clears anything the inflated layout put in the container, so the container holds at most
         * the one block view added below.
         */
        init {
            binding.blockContainer.removeAllViews()

            // Each branch tags the view with its type string; setBlock later finds it with
            // findViewWithTag. Types not listed give null and leave the container empty.
            val blockView = block.type.let { type ->
                when (type) {
                    "code" -> CodeBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "quote" -> QuoteBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "list" -> ListBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "text" -> TextBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "header" -> HeaderBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "link" -> LinkBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "incut" -> IncutBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "number" -> NumberBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "person" -> PersonBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "special_button" -> ButtonBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "telegram", "tweet" -> {
                        // The width passed in is the screen width minus app_margin on both sides,
                        // matching the start and end margins that createLayoutParams gives
                        // "telegram" and "tweet". For example, a 1080 px screen with a 48 px
                        // margin gives 984.
                        SocialBlockView(
                            context,
                            context.resources.displayMetrics.widthPixels - itemView.resources.getDimension(R.dimen.app_margin).toInt() * 2,
                            true
                        ).apply {
                            tag = type
                            layoutParams = createLayoutParams(block.type)
                        }
                    }
                    "video" -> {
                        // The thumb size may be null when the block has no video or thumb; the
                        // nulls go to calculateMediaHeight and calculateMediaWidth unchanged.
                        val width = block.video?.thumb?.width
                        val height = block.video?.thumb?.height
                        val targetWidth = context.resources.displayMetrics.widthPixels
                        // The height limit is two thirds of the screen height; for example, 2400
                        // px gives 1600.
                        val targetHeight = (context.resources.displayMetrics.heightPixels / 1.5f).toInt()
                        val layoutHeight = calculateMediaHeight(width, height, targetWidth, targetHeight)
                        val layoutWidth = calculateMediaWidth(width, height, layoutHeight)
                        val layoutParams = createLayoutParams(block.type, layoutWidth, layoutHeight)

                        // Centers the media horizontally when its computed width is narrower than
                        // the row.
                        layoutParams.gravity = Gravity.CENTER

                        PhotoView(context).apply {
                            tag = type
                            this.layoutParams = layoutParams
                        }
                    }
                    "delimiter" -> {
                        // This is the only branch whose view gets no tag, and setBlock has no
                        // "delimiter" case, so a delimiter is never updated after construction.
                        DelimiterBlockView(context).apply {
                            layoutParams = createLayoutParams(block.type)
                        }
                    }
                    "yamusic" -> YaMusicBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    "warning" -> WarningBlockView(context).apply {
                        tag = type
                        layoutParams = createLayoutParams(block.type)
                    }
                    else -> null
                }
            }

            // Unknown types produce no view, so for them the row shows only the title and spoiler
            // parts.
            blockView?.let {
                binding.blockContainer.addView(it)
            }

            // The spoiler overlay is first added from the block known at construction.
            // bindViewHolder adds or removes it for the bound block.
            if (block.isSpoiler) {
                binding.spoilerContainer.addView(
                    SpoilerView(itemView.context)
                )
            }
        }

        // The item most recently bound to this holder; set in bindViewHolder
        var boundItem: EntryBlockListItem = this@EntryBlockListItem

        // Forwards to the listener the item holds at the moment of the callback
        private val yamusicListener = object : YaMusicBlockView.Listener {
            override fun onClick(value: String?) {
                boundItem.yaMusicListener?.onClick(value)
            }
        }

        /**
         * Controls whether bindViewHolder may show titleTextView for this type; it still stays
         * hidden when the block text is empty.
         */
        fun isTitlesEnabled(type: String) = type in listOf("tweet", "telegram", "video")

        /**
         * Uses -1 (MATCH_PARENT) for width and -2 (WRAP_CONTENT) for height.
         */
        fun createLayoutParams(type: String): FrameLayout.LayoutParams = createLayoutParams(type, -1, -2)

        fun createLayoutParams(type: String, width: Int, height: Int): FrameLayout.LayoutParams {
            // Only telegram, tweet and link blocks are inset by app_margin on each side; all other
            // blocks span the full row.
            val margin = when (type) {
                "telegram", "tweet", "link" ->
                    itemView.resources.getDimension(R.dimen.app_margin).toInt()
                else -> 0
            }
            val layoutParams = FrameLayout.LayoutParams(width, height).apply {
                marginStart = margin
                marginEnd = margin
                if (type == "special_button") {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            return layoutParams
        }

        /**
         * Works on the block passed in, but finds its view by that block's type among the views
         * built in init. The cast assumes a view with that tag exists. Branches guarded by a null
         * check on the block's field leave the view's previous data in place when that field is
         * null.
         */
        fun setBlock(block: DBBlock) {
            val type = block.type

            when (type) {
                "code" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as CodeBlockView).data =
                        CodeBlockView.Data(block.code, true)
                }
                "quote" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as QuoteBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        block.quote?.run {
                            data = BlockData(this, block.cover, true)
                        }
                    }
                }
                "list" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as ListBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        // The whole block is wrapped here, not a sub-field, so the list view reads
                        // what it needs from the DBBlock itself.
                        data = BlockData(block, block.cover, true)
                    }
                }
                "text" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as TextBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        data = BlockData(block.text, block.cover, true)
                    }
                }
                "header" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as HeaderBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        block.header?.run {
                            data = BlockData(this, block.cover, true)
                        }
                    }
                }
                "link" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as LinkBlockView).apply {
                        // Link blocks use linkListener from the bound item in place of the
                        // markdown click listener.
                        listener = boundItem.linkListener
                        data = LinkBlockView.Data(block.link, true)
                    }
                }
                "incut" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as IncutBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        block.incut?.let {
                            data = BlockData(it, block.cover, true)
                        }
                    }
                }
                "tweet", "telegram" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as SocialBlockView).apply {
                        mediaLongClickListener = boundItem.mediaLongClickListener
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        // gson comes from the item that created this holder, not from boundItem.
                        data = SocialBlockView.Data(block.type, block.data, this@EntryBlockListItem.gson)
                    }
                }
                "number" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as NumberBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        block.number?.let {
                            data = BlockData(it, block.cover, true)
                        }
                    }
                }
                "person" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as PersonBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        block.person?.let {
                            data = BlockData(it, block.cover, true)
                        }
                    }
                }
                "special_button" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as ButtonBlockView).apply {
                        block.button?.let {
                            data = BlockData(it, block.cover, true)
                        }
                    }
                }
                "video" -> {
                    // Builds the media item from the cover and the video field, then sets touch
                    // handling and the long-click listener before calling setMedia.
                    val mediaItem = MediaItem
                        .fromVideo(block.cover, block.video)
                    (binding.blockContainer.findViewWithTag<View>(type) as PhotoView).apply {
                        setTouchEnable(true)
                        setLongClickListener(boundItem.mediaLongClickListener)
                        setMedia(mediaItem)
                    }
                }
                "yamusic" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as YaMusicBlockView).apply {
                        // Uses the holder's forwarder, not boundItem.yaMusicListener directly, so
                        // the view keeps the same listener object across binds.
                        listener = yamusicListener
                        block.yamusic?.let { yaMusic ->
                            setData(BlockData(yaMusic, block.cover, true))
                        }
                    }
                }
                "warning" -> {
                    (binding.blockContainer.findViewWithTag<View>(type) as WarningBlockView).apply {
                        markdownDelegateClickListener = boundItem.markdownDelegateClickListener
                        block.warning?.let {
                            data = BlockData(it, block.cover, true)
                        }
                    }
                }
            }
        }

        /**
         * Only the first playable child is started or stopped; any others are not touched.
         */
        override fun startPlayback() { playableViews.firstOrNull()?.startPlayback() }
        override fun stopPlayback() { playableViews.firstOrNull()?.stopPlayback() }
        /**
         * Null when there is no playable child or when the first one is not a PlayableView.
         */
        override val percentHeightOnScreen: Int? get() = (playableViews.firstOrNull() as? PlayableView)?.percentHeightOnScreen
        /**
         * Built anew on each read from the container's current children, keeping only those that
         * are VideoView instances.
         */
        override val playableViews: List<Playable> get() =
            binding.blockContainer.children
                .filterIsInstance<VideoView>()
                .toList()

    }

    /**
     * The listeners are set on the item after it is made, and the holder reads them when it binds
     * or when a callback fires; a null listener is passed on as null.
     */
    var markdownDelegateClickListener: OsnovaTextView.MarkdownDelegateClickListener? = null

    var mediaLongClickListener: MediaLongClickListener? = null

    var linkListener: LinkBlockView.Listener? = null

    var yaMusicListener: YaMusicBlockView.Listener? = null

    /**
     * Exposes the block's type string without exposing the block.
     */
    val type: String get() = block.type

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ListitemBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        (holder as ViewHolder).run {
            // Must come before setBlock, which reads the listeners through boundItem.
            boundItem = this@EntryBlockListItem
            setBlock(block)
            // Clears the overlay for non-spoiler blocks and adds one only when the container is
            // empty, so a reused holder never stacks two SpoilerViews.
            if (!block.isSpoiler) binding.spoilerContainer.removeAllViews()
            else if (binding.spoilerContainer.childCount == 0) binding.spoilerContainer.addView(SpoilerView(itemView.context))
            val isTitleEnabled = isTitlesEnabled(block.type)
            val isTitleNotEmpty = !block.text.isNullOrEmpty()
            // The title is hidden unless both tests pass; for example, a "video" block with empty
            // text stays GONE, and a "text" block is always GONE.
            val isTitleDisable = !isTitleEnabled || !isTitleNotEmpty
            binding.titleTextView.run {
                if (isTitleDisable) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    // Text size is 15 sp and line height 22 dp, converted to pixels for this
                    // context.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    lineHeight = 22.dpToPx(context)
                    isNativeSelectable = true
                    setMarkdown(block.text, parseBlock = true)
                    // Takes the listener from this item, the one being bound, as setBlock does
                    // through boundItem.
                    markdownDelegateClickListener = this@EntryBlockListItem.markdownDelegateClickListener
                }
            }
        }
    }

    /**
     * Two items with the same block id and type get the same key, whatever the rest of the block
     * holds.
     */
    override val itemKey get() = Objects.hash(block.id, block.type)
    /**
     * Every instance returns the same view type, 39, whatever its block type.
     */
    override fun getItemType() = 39
}
