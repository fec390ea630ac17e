/*
 * Shows an entry's audio embed as a list row. createViewHolder inflates a generic container. The
 * holder's init builds one AudioBlockView, sizes it from the embed image against the display, and
 * adds it to that container. bindViewHolder then hands the bound item's block and ids to that view
 * through setBlock, and adds or clears a spoiler overlay according to hidden. Because ViewHolder
 * is an inner class, a holder reads the item that created it for both its sizing and its
 * long-click listener.
 */
package ru.galnelio.osnova.view.listitem

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemContainerBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.ktx.calculateScaledHeight
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class EntryAudioListItem(
    private val entryId: Int,
    private val hash: String?,
    private val authorId: Int,
    private val authorName: String?,
    private val block: Embeds.DBBlockAudio?,
    private val hidden: Boolean
) : OsnovaListItem {

    override fun getItemType(): Int
        = 38
    /**
     * Read by the holder's long-click callback through its outer item, which is the item that
     * created the holder and not the item bound later.
     */
    var longClickListener: MediaLongClickListener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.run {
            setBlock(block, entryId, authorId, authorName)
            // Clearing when not hidden and adding only when empty means rebinding a reused holder
            // never stacks two SpoilerViews.
            if (!hidden) binding.spoilerContainer.removeAllViews()
            else if (binding.spoilerContainer.childCount == 0) binding.spoilerContainer.addView(SpoilerView(itemView.context))
        }
    }

    inner class ViewHolder(val binding: ListitemContainerBinding) : BaseViewHolder(binding.root) {

        /**
         * Runs once per holder and reads the creating item's block and hidden; setBlock never
         * changes the height, so a reused holder keeps it from the item that created it.
         * bindViewHolder adds or removes the spoiler for the bound item.
         */
        init {
            val imgWidth = block?.image?.width
            val imgHeight = block?.image?.height
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            val availWidth = size.x
            val availHeight = size.y
            // The height limit is two thirds of the display height; for example, a display 1920 px
            // tall gives (1920 / 1.5).toInt() = 1280. The image width and height stay null when
            // the block or its image is null.
            val audioBlockHeight = calculateScaledHeight(imgWidth, imgHeight, availWidth, (availHeight / 1.5F).toInt())
            // From here on, block is this view and shadows the item's audio block property.
            val block = AudioBlockView(context)
            val context = block.context
            // The view returns the context it was built with, so this reads the display width
            // again from the same source as availWidth.
            val wm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display2 = wm2.defaultDisplay
            val size2 = Point()
            display2.getSize(size2)
            block.setSize(size2.x, audioBlockHeight)
            // setBlock finds the view by this tag, so the two strings must stay equal.
            block.tag = "audio"
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = 12.dpToPx(context)
            layoutParams.bottomMargin = 12.dpToPx(context)
            block.layoutParams = layoutParams
            binding.container.addView(block)

            // Added first at creation; bindViewHolder adds or removes it for the bound item.
            if (hidden) {
                val spoiler = SpoilerView(itemView.context)
                binding.spoilerContainer.addView(spoiler)
            }
        }

        /**
         * The data's hash comes from the block itself, not from the item's hash property. A
         * listener is set again on every bind, so the callback always captures the ids of the
         * latest bind.
         */
        fun setBlock(block: Embeds.DBBlockAudio?, entryId: Int, authorId: Int, authorName: String?) {
            val blockView = binding.container.findViewWithTag<AudioBlockView>("audio")
            val data = AudioBlockView.Data(
                    block,
                    entryId,
                    block?.hash,
                    authorId,
                    authorName,
                    true
            )
            blockView.setData(data)
            blockView.setListener(object : AudioBlockView.Listener {
                override fun onLongClicked() {
                    // Reports the ids passed to setBlock for the bound item.
                    longClickListener?.onMediaLongClicked(authorId, entryId)
                }
            })
        }
    }
}
