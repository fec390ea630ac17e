/*
 * Renders one media block of a post as a RecyclerView row. onBind turns the block's media into
 * MediaItems, then initBlock rebuilds the row's views and top offset, then setMedia binds the view
 * initBlock made, and finally the title caption is shown or hidden. A single item goes into a
 * SubstrateMediaView that shows its own spoiler state. Any other count goes into an
 * OsnovaMediaView, with a SpoilerView overlay when the block is hidden. The listener fields set on
 * the item are read by its inner ViewHolder during binding, and playback calls go to the first
 * Playable child of the content frame.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.galnelio.app_debug.DebugFeatures

import java.util.Objects

import ru.galnelio.core_recyclerview.adapter.DefaultListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.PostListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextLinkColor
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemBlockBinding
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.mvvm.model.entry.EntryMediaListener
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.listitem.entry.OffsetCalculator
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.widget.media.MediaClickListener
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView
import ru.galnelio.osnova.view.widget.media.toGalleryItem
import ru.galnelio.osnova.view.widget.media.SubstrateMediaView

/**
 * Holds the block with its offset calculator, colors and metadata. Equality and hashing cover only
 * these four constructor values, not the mutable listener fields.
 */
class EntryMediaListItem constructor(
    val block: DBBlock,
    val blockOffsetCalculator: EntryBlockOffsetCalculator,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val meta: PostListItemMetaData?
) : ListItem {

    /**
     * Returns the metadata given at construction, or the shared default when none was passed.
     */
    override fun getDefaultMetaData(): ListItemMetaData
        = meta ?: DefaultListItemMetaData.INSTANCE

    /**
     * The last component hashes the thumbnail types, thumbnail uuids and external services of the
     * media. Items whose media agree on all three get the same value, and every block with null
     * media hashes to one constant.
     */
    override val uid: AdapterUid
        get() = AdapterUid(
            -399868342,
            2,
            0L,
            Objects.hash(
                block.media?.map { it.thumb?.type },
                block.media?.map { it.thumb?.uuid },
                block.media?.map { it.extService }
            ).toLong(),
        )

    /**
     * newItem must be an EntryMediaListItem, or the cast throws. Equal items report
     * IsContentEquals and any difference reports CalculateImpossible.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val payloads = builder.results
        if (this == newItem as EntryMediaListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // Falls back to content-equal when nothing was added
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryMediaListItem) return false

        if (block != other.block) return false
        if (blockOffsetCalculator != other.blockOffsetCalculator) return false
        if (dynamicColors != other.dynamicColors) return false
        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = block.hashCode()
        result = 31 * result + blockOffsetCalculator.hashCode()
        result = 31 * result + dynamicColors.hashCode()
        // meta may be null, and Kotlin's hashCode on a null reference gives 0, so this line cannot
        // throw.
        result = 31 * result + meta.hashCode()
        return result
    }

    /**
     * These are read when the row is bound, so they must be set before binding to take effect.
     */
    var mediaLongListener: MediaLongClickListener? = null
    var textConfig: OnHyperlinkLongClickListener? = null
    var spoilerConfig: OnAnchorClickListener? = null

    /**
     * When set, this must be an EntryMediaListener, because onViewAttached casts it.
     */
    var listener: Listener? = null

    interface Listener

    /**
     * Being an inner class, the holder reads the listener fields of the item that created it. It
     * tags itemView with itself so that code holding only the view can reach the holder.
     */
    inner class ViewHolder(val binding: ListitemBlockBinding) : PlayableViewHolder(binding.root) {
        init {
            itemView.tag = this
        }

        /**
         * Searches contentFrame by tag. Returns null when initBlock built the other kind of media
         * view.
         */
        private fun <V : View> findBlockView(tag: String) = binding.contentFrame.findViewWithTag<V>(tag)

        /**
         * Rebuilt on each access, and it covers only direct children of contentFrame.
         */
        val playableViews: List<Playable>
            get() = with(binding.contentFrame) {
                children
                    .filterIsInstance<Playable>()
                    .toList()
            }

        /**
         * Clears earlier content so that rebinding a recycled holder does not stack views, and it
         * must run before setMedia. It also sets the frame's top margin from the calculator's dp
         * value converted to pixels, but only when the frame has margin layout params.
         */
        fun initBlock(
            mediaList: List<MediaItem>?,
            block: DBBlock,
            blockOffsetCalculator: OffsetCalculator
        ) {
            binding.contentFrame.removeAllViews()
            // Reads a debug flag; its value is not used
            DebugFeatures.backgroundFeatureTwo
            val widthPixels = context.resources.displayMetrics.widthPixels

            // Removes SpoilerView overlays left by an earlier bind. toList copies the children
            // first, so removing views does not disturb the iteration.
            binding.frame
                .children
                .filterIsInstance<SpoilerView>()
                .toList()
                .takeIf(List<SpoilerView>::isNotEmpty)
                ?.let { spoilerViews ->
                    spoilerViews.forEach(binding.frame::removeView)
                }
            // Same condition as in setMedia, so setMedia finds the view created here.
            if (mediaList != null && mediaList.size == 1) {
                SubstrateMediaView(context).run {
                    tag = BackgroundedMediaTag
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The single view gets one spacing unit of margin on each side.
                        val spacing = context.resources.getDimension(R.dimen.spacing_unit).toInt()
                        marginStart = spacing
                        marginEnd = spacing
                    }
                    this@ViewHolder.binding.contentFrame.addView(this)
                    setSpoilerVisible(block.hidden)
                }
            } else {
                OsnovaMediaView(
                    context,
                    widthPixels
                ).run {
                    tag = MediaTag
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    this@ViewHolder.binding.contentFrame.addView(this)
                }
                // A hidden block with several items, or with none, gets an overlay added to frame
                // on top of the content.
                if (block.hidden) {
                    binding.frame.addView(SpoilerView(context))
                }
            }
            (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                blockOffsetCalculator.calculateOffset().dpToPxInt(context)
        }

        fun setMedia(mediaList: List<MediaItem>?) {
            when {
                mediaList != null && mediaList.size == 1 -> {
                    // containerWidth subtracts both margins set in initBlock. For example, a 1080
                    // px screen with a 16 px spacing unit gives 1048.
                    findBlockView<SubstrateMediaView>(BackgroundedMediaTag)
                        ?.bind(
                            mediaItem = mediaList.single(),
                            containerWidth = context.resources.displayMetrics.widthPixels - context.resources.getDimension(R.dimen.spacing_unit).toInt() * 2,
                            longClickListener = mediaLongListener,
                            // A tap opens the gallery on the item, as a tile of OsnovaMediaView does.
                            clickListener = object : MediaClickListener<View> {
                                override fun onClick(view: View) {
                                    // Uses the list captured at bind time, which holds exactly one
                                    // item in this branch.
                                    val item = mediaList.single()
                                    GalleryActivity.start(view.context, item.toGalleryItem(item.mediaUrl))
                                }
                            },
                            playClickListener = null
                        )
                }

                else -> {
                    (findBlockView<View>(MediaTag) as? OsnovaMediaView)
                        ?.apply {
                            customMediaLongClickListener = mediaLongListener
                            setMedias(mediaList)
                        }
                }
            }
        }

        /**
         * Returns null when the row holds no Playable view.
         */
        override fun getPercentHeightOnScreen(): Int? {
            return playableViews.firstOrNull()?.getPercentHeightOnScreen()
        }

        /**
         * Only the first Playable is started, and stopPlayback below likewise stops only that one.
         */
        override fun startPlayback() {
            playableViews.firstOrNull()?.startPlayback()
        }

        override fun stopPlayback() {
            playableViews.firstOrNull()?.stopPlayback()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemBlockBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    /**
     * Records a read of this block under the model's entryId on each attach, and does nothing when
     * no listener is set.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        listener?.also {
            (it as EntryMediaListener).model.run {
                contentReadCountTracker.trackRead(block.id, entryId)
            }
        }
    }

    /**
     * The steps run in a fixed order: build items, rebuild views, bind media, then set the
     * caption.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        val mediaItems = MediaItem.fromMediaList(
            entryId = block.entryId,
            list = block.media
        )
        viewHolder.initBlock(mediaItems, block, blockOffsetCalculator)
        viewHolder.setMedia(mediaItems)
        viewHolder.binding.textView.run {
            // A caption appears only for exactly one item with a non-blank title, and a null list
            // falls to the else branch.
            when (mediaItems?.size) {
                1 -> {
                    val text = block.media?.firstOrNull()?.title

                    if (text != null && !text.isBlank()) {
                        viewHolder.binding.textView.setTextWithLinks(
                            text = text,
                            withLinks = true,
                            longClickListener = textConfig,
                            anchorClickListener = spoilerConfig
                        )
                        isVisible = true

                        // The link color is applied after the text, so the links just created take
                        // the dynamic active color.
                        applyDynamicTextActiveColorToTextLinkColor(dynamicColors)
                    } else {
                        isVisible = false
                    }

                }

                else -> {
                    isVisible = false
                }
            }
        }
    }

    override fun toString(): String {
        return "EntryMediaListItem(block=$block, blockOffsetCalculator=$blockOffsetCalculator, dynamicColors=$dynamicColors, meta=$meta)"
    }
}

/**
 * These tags link the views made in initBlock with the lookups in setMedia, so the two places must
 * keep using the same values.
 */
private const val BackgroundedMediaTag = "backgroundedMedia"
private const val MediaTag = "media"
