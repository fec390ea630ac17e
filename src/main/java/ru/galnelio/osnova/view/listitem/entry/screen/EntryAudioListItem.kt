/*
 * Shows one audio block of an entry as a RecyclerView row. onBind hands the item's fields to the
 * ViewHolder in a fixed order. First initBlock rebuilds the row's views, then setBlock fills them
 * and finds the audio view by the "audio" tag that initBlock set. Attaching the row records a read
 * of the block through the listener's entry model. For diffing, any change in the data is reported
 * as not computable as a payload.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.DefaultListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.PostListItemMetaData
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.scaleWithLimit
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.databinding.ListitemBlockBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.util.block.getAudioHash
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.listitem.entry.OffsetCalculator
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class EntryAudioListItem(
    val entryId: Int,
    val blockId: Int,
    val authorId: Int,
    val authorName: String?,
    val block: Embeds.DBBlockAudio?,
    val hidden: Boolean,
    val blockOffsetCalculator: EntryBlockOffsetCalculator,
    private val meta: PostListItemMetaData
) : ListItem {
    // Gives access to the entry model whose read counter tracks this block
    interface Listener {
        val model: EntryModel
    }
    /**
     * Declared in the class body, so this and mediaLongListener are outside the data class equals
     * and do not affect diffing.
     */
    var listener: Listener? = null
    var mediaLongListener: MediaLongClickListener? = null

    override fun getDefaultMetaData(): ListItemMetaData = meta

    /**
     * Of the item's fields, only blockId goes into the uid, so the differ pairs old and new items
     * of the same block even when their other fields differ.
     */
    override val uid = AdapterUid(-410473924, 4, blockId.toLong(), 0L)

    /**
     * Runs on every attach, so a row scrolled back into view passes the same blockId and entryId
     * to the tracker again; with no listener set, no read is recorded.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        listener?.let {
            it.model.contentReadCountTracker.trackRead(
                blockId,
                it.model.entryId
            )
        }
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Requires newItem to be an EntryAudioListItem, since the cast throws otherwise. Data
        // class equality compares every constructor property, meta and blockOffsetCalculator
        // included, and any difference forces a full rebind.
        if (this == newItem as EntryAudioListItem)
            builder.add(PayloadResult.IsContentEquals)
        else
            builder.add(PayloadResult.CalculateImpossible)
        if (builder.results.isEmpty())
            builder.add(PayloadResult.IsContentEquals)
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(ListitemBlockBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))

    override fun onBind(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolder) {
            holder.initBlock(block, hidden, blockOffsetCalculator)
            holder.setBlock(block, entryId, authorId, blockId, authorName, mediaLongListener)
        }
    }

    class ViewHolder(val binding: ListitemBlockBinding) : BaseViewHolder(binding.root) {
        /**
         * Each call builds a fresh AudioBlockView, so a recycled holder never keeps the previous
         * block's view.
         */
        fun initBlock(block: Embeds.DBBlockAudio?, hidden: Boolean, blockOffsetCalculator: OffsetCalculator) {
            // initialize audio view
            binding.contentFrame.removeAllViews()
            val width = block?.image?.width
            val height = block?.image?.height
            @Suppress("DEPRECATION")
            val displayWidth = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.run {
                Point().also { getSize(it) }.x
            }
            @Suppress("DEPRECATION")
            val displayHeight = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.run {
                Point().also { getSize(it) }.y
            }
            // The cover is fitted within the display width and two thirds of the display height,
            // e.g. a 1080x1920 display limits it to 1080 by 1280.
            val size = scaleWithLimit(width, height, displayWidth, (displayHeight / 1.5f).toInt())
            val audioBlockView = AudioBlockView(context).apply {
                @Suppress("DEPRECATION")
                setCoverSize(
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.run {
                        Point().also { getSize(it) }.x
                    },
                    size
                )
                // setBlock finds this view by the tag, so the two must match.
                tag = "audio"
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.contentFrame.addView(this)
            }

            // remove spoiler if needed
            binding.frame.children.filterIsInstance<SpoilerView>().toList()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    it.forEach { view -> binding.frame.removeView(view) }
                }

            if (hidden) {
                SpoilerView(context).let {
                    binding.frame.addView(it)
                }
            }

            (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The cast throws for any other OffsetCalculator; onBind always passes an
                // EntryBlockOffsetCalculator. The offset is in dp and becomes a top margin in
                // pixels.
                topMargin = (blockOffsetCalculator as EntryBlockOffsetCalculator).calculateOffset().dpToPxInt(context)
            }
        }

        fun setBlock(
            block: Embeds.DBBlockAudio?,
            entryId: Int,
            authorId: Int,
            blockId: Int,
            authorName: String?,
            mediaLongListener: MediaLongClickListener?
        ) {
            // Works only after initBlock has added the tagged view in the same bind.
            binding.contentFrame.findViewWithTag<AudioBlockView>("audio").apply {
                setData(AudioBlockView.Data(
                    block = block,
                    entryId = entryId,
                    hash = block?.getAudioHash(blockId),
                    authorId = authorId,
                    author = authorName,
                    inEntry = true
                ))
                // Replaced on every bind, so the callbacks always use this bind's block, ids and
                // long-click listener.
                listener = object : AudioBlockView.Listener {
                    override fun onItemLongClick(item: MediaItem) {
                        mediaLongListener?.onMediaLongClick(item)
                    }

                    // Play, the speed label and the seek bar: the block that is the current track pauses or resumes; another starts
                    // in the player, under its hash, with its cover.
                    override fun onAudioClick() {
                        // Without a block there is no hash, and the click does nothing.
                        val hash = block?.getAudioHash(blockId) ?: return
                        if (musicConnection.isCurrentMediaId(hash)) return musicConnection.togglePlayPause()
                        // Falls back to a fixed cover string when no preview URL comes back, for
                        // example when the image or its uuid is null.
                        val cover = LeonardoOsnova.buildPreviewUrl(700, block.image?.uuid).takeUnless { it.isNullOrEmpty() } ?: "https://null"
                        musicConnection.play(entryId, authorId, hash, block.title, authorName, block.mp3url.toString(), cover)
                    }
                }
            }
        }
    }
}
