/*
 * Shows one media block from an entry in a list: the item holds a DBBlock, its inner ViewHolder
 * builds the media views once when it is created, and bindViewHolder fills them and the optional
 * title. With exactly one media item the holder adds a single VideoView or PhotoView, sized from
 * the thumbnail and centred. With any other count, or null media, it adds one OsnovaMediaView. The
 * views carry the tags "video", "photo" or "media", and setMedia finds them by tag to pass in the
 * items and the long-click listener.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemBlockBinding
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ktx.mediaHeight
import ru.galnelio.osnova.ktx.mediaWidth
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.OsnovaMediaView
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView

class EntryMediaListItem(private val block: DBBlock) : OsnovaListItem {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemBlockBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemType(): Int {
        return 44
    }

    /**
     * The key uses each item's thumbnail type, uuid and external service, and whether the block
     * is hidden, as the holder's views are built from these once. Two blocks with the same media
     * and hiding keep the same key even if other fields differ. Null media hashes as nulls.
     */
    override val itemKey: Int get() {
        val key = block.media?.map { it.thumb?.type }
        val id = block.media?.map { it.thumb?.uuid }
        val service = block.media?.map { it.extService }
        return Objects.hash(key, id, service, block.hidden)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        // fromBlock runs again here for the bound item, while the holder's own list came from the
        // item that created it; setMedia then looks up whichever view that holder built.
        val mediaItems = MediaItem.fromBlock(block.type, block.media)
        vh.setMedia(mediaItems)

        // Заголовок показываем только для одиночного медиа
        if (mediaItems?.size != 1) {
            vh.binding.titleTextView.visibility = View.GONE
            return
        }

        // Преобразуем HTML-текст из наших данных в спаннабл/макдап
        val title = block.media?.first()?.title?.let {
            when {
                // FROM_HTML_MODE_LEGACY needs API 24 (N); older versions use the one-argument
                // form.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                    Html.fromHtml(
                        it,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                else -> Html.fromHtml(it)
            }
        }?.toString().orEmpty().trim()
        if (title.isEmpty()) {
            vh.binding.titleTextView.visibility = View.GONE
            return
        }
        vh.binding.titleTextView.apply {
            visibility = View.VISIBLE
            isNativeSelectable = true
            setMarkdown(title, true)
            markdownDelegateClickListener = this@EntryMediaListItem.markdownDelegateClickListener
        }
    }

    /**
     * Equality and hashCode depend on block alone, so the listener properties do not affect
     * whether two items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntryMediaListItem
        return block == other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    override fun toString(): String {
        return "EntryMediaListItem(block=$block)"
    }

    /**
     * As an inner class, the holder reads block and the listener from the item that created it.
     * Its child views, their sizes and the spoiler are fixed at creation and are not rebuilt when
     * a later item is bound.
     */
    inner class ViewHolder(val binding: ListitemBlockBinding) : PlayableViewHolder(binding.root) {
        private val mediaList = MediaItem.fromBlock(block.type, block.media)

        init {
            itemView.tag = this
            // Clears any children the inflated layout had in blockContainer before this holder
            // adds its own.
            binding.blockContainer.removeAllViews()

            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val maxWidth = context.resources.displayMetrics.widthPixels
            // Media height is capped at two thirds of the screen height, so 1920 px gives 1280 px;
            // the width cap is the full screen width.
            val maxHeight = (context.resources.displayMetrics.heightPixels / 1.5f).toInt()

            if (mediaList?.size == 1) {
                val mediaItem = mediaList.first()
                val h = mediaHeight(
                    width = mediaItem.thumb?.width,
                    height = mediaItem.thumb?.height,
                    maxWidth = context.resources.displayMetrics.widthPixels,
                    maxHeight = maxHeight
                )
                val w = mediaWidth(
                    width = mediaItem.thumb?.width,
                    height = mediaItem.thumb?.height,
                    actualHeight = h
                )
                if (LeonardoOsnova.isAnimated(mediaItem.thumb?.type)) {
                    val videoView = VideoView(context)
                    videoView.tag = "video"
                    videoView.layoutParams = FrameLayout.LayoutParams(w, h, Gravity.CENTER)
                    binding.blockContainer.addView(videoView)
                } else {
                    val mediaView = PhotoView(context)
                    mediaView.tag = "photo"
                    mediaView.layoutParams = FrameLayout.LayoutParams(w, h, Gravity.CENTER)
                    binding.blockContainer.addView(mediaView)
                }
            } else {
                // Several items share one OsnovaMediaView that matches the parent's width and is
                // given the screen width.
                val mediaView = OsnovaMediaView(context, maxWidth)
                mediaView.tag = "media"
                mediaView.layoutParams = params
                binding.blockContainer.addView(mediaView)
            }

            // The spoiler is added once here; binding never removes it.
            if (block.hidden) {
                binding.spoilerContainer.addView(SpoilerView(context))
            }
        }

        private fun findBlockView(tag: String): View? {
            return binding.blockContainer.findViewWithTag(tag)
        }

        /**
         * Returns null when the holder has no VideoView child, as with photo or multi-item blocks.
         */
        override fun getPercentHeightOnScreen(): Int? {
            val videoView = getPlayableViews().firstOrNull()
            return videoView?.getPercentHeightOnScreen()
        }

        override fun getPlayableViews(): List<Playable> {
            val videoViews = mutableListOf<Playable>()
            // Only direct children of blockContainer that are VideoView count; nested views are
            // not searched.
            for (i in 0 until binding.blockContainer.childCount) {
                val children = binding.blockContainer.getChildAt(i)
                if (children is VideoView) videoViews.add(children)
            }
            return videoViews
        }

        /**
         * If the holder was built for another count or kind of media, the tagged view is missing
         * or of another type, so the is check fails and nothing is set. mediaLongClickListener
         * here belongs to the item that created the holder.
         */
        fun setMedia(mediaList: List<MediaItem>?) {
            if (mediaList?.size == 1) {
                val mediaItem = mediaList.first()
                // Animated thumb types (gif and mp4) go to the video view, as in init; every other
                // type goes to the photo view.
                if (LeonardoOsnova.isAnimated(mediaItem.thumb?.type)) {
                    val v = findBlockView("video")
                    if (v is VideoView) {
                        v.setTouchEnabled(true)
                        v.setLongClickListener(mediaLongClickListener)
                        v.setMedia(mediaItem)
                    }
                } else {
                    val v = findBlockView("photo")
                    if (v is PhotoView) {
                        v.setTouchEnable(true)
                        v.setLongClickListener(mediaLongClickListener)
                        v.setMedia(mediaItem)
                    }
                }
            } else {
                // Null and multi-item lists both reach this branch, so setMedias may receive null.
                val v = findBlockView("media")
                if (v is OsnovaMediaView) {
                    v.setCustomMediaLongClickListener(mediaLongClickListener)
                    v.setMedias(mediaList)
                }
            }
        }

        /**
         * Starting and stopping act on the first VideoView only; with none, both calls do nothing.
         */
        override fun startPlayback() {
            val video = getPlayableViews().firstOrNull()
            video?.startPlayback()
        }

        override fun stopPlayback() {
            val video = getPlayableViews().firstOrNull()
            video?.stopPlayback()
        }
    }

    // SETTERS
    // ---------------------------------------------------------------------------------------------

    var mediaLongClickListener: MediaLongClickListener? = null

    var markdownDelegateClickListener: OsnovaTextView.MarkdownDelegateClickListener? = null
}
