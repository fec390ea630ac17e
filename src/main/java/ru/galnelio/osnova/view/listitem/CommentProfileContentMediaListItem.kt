/*
 * Shows a profile comment's attachments as a vertical column of block views inside one
 * RecyclerView row. On each bind, bindAttaches rebuilds the container with one view per recognised
 * attachment type and tags each view by type and list position. setBlocksData then finds those
 * same views by tag to give them data and listeners, so it must run after bindAttaches.
 * bindItemView stores a hash of the entry and comment ids as a view tag and sets the lambda that
 * the Clickable onClick runs. Playback requests go to the first SubstrateMediaView in the
 * container.
 */
package ru.galnelio.osnova.view.listitem

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemCommentProfileContentMediaBinding
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.SubstrateMediaView
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

class CommentProfileContentMediaListItem(
    val comment: CommentProfilePojo,
    val listener: CommentProfileSectionListItem.Listener?
) : ListItem, CommentProfileSectionListItem {

    /**
     * Created once per item and handed to every media and social block; a long press on media
     * reaches listener.onMediaClick, and does nothing when listener is null.
     */
    private val mediaLongClickListener = MediaLongClickListener { mediaItem ->
        listener?.onMediaClick(mediaItem)
    }

    /**
     * The uid mixes the comment id with a hash of the attachment type list and id list. Two items
     * for the same comment but with a different attachment set get different uids, so the differ
     * treats them as separate items rather than as an update.
     */
    override val uid: AdapterUid get() {
        return AdapterUid(
            comment.commentId,
            Objects.hash(
                comment.attaches.map { it.type },
                comment.attaches.map { it.id },
            ).toLong(),
            369000847
        )
    }

    /**
     * Compares the comment and the listener; the listener uses its own equals, so two items
     * holding different listener instances are unequal even with the same comment.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CommentProfileContentMediaListItem -> false
            else -> comment == other.comment
                    && listener == other.listener
        }
    }

    /**
     * Hashes the same two fields that equals compares, so equal items hash equally; the final
     * multiply by 31 does not change that.
     */
    override fun hashCode(): Int {
        val result = comment.hashCode() * 31 + (listener?.hashCode() ?: 0)
        return result * 31
    }

    /**
     * newItem must be this class, since any other type fails the cast. Equal items report
     * IsContentEquals; any difference reports CalculateImpossible, so no partial payload is ever
     * built.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val payloads = builder.results
        if (equals(newItem as CommentProfileContentMediaListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // Fallback that adds IsContentEquals if the builder's result list is still empty after the
        // branch above.
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    /**
     * The adapter sees this row as not enabled; row taps go through the holder's Clickable onClick
     * instead.
     */
    override fun isEnabled() = false

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemCommentProfileContentMediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * bindAttaches runs first because setBlocksData only finds views that it has just created. No
     * hyperlink long-click listener is passed, so social blocks get null for it.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) = with(holder as ViewHolder) {
        bindAttaches(comment.attaches)
        setBlocksData(
            comment.attaches,
            listener,
            mediaLongClickListener,
            null
        )
        val entryId = comment.entryId
        // A missing or zero entryId binds with no listener, so the click does nothing while the
        // tag that the tag getter reads is still set for this comment.
        if (entryId == null || entryId == 0) {
            bindItemView(0, comment.commentId, null)
            return@with
        }
        // The listener's onClick receives entryId in its position argument and commentId as the
        // item id.
        bindItemView(
            entryId,
            comment.commentId,
            listener
        )
    }

    /**
     * The hyperlink listener is printed as a fixed null because this item never holds one.
     */
    override fun toString(): String {
        return "CommentProfileContentMediaListItem(" +
                "comment=$comment, " +
                "listener=$listener, " +
                "onHyperlinkLongClickListener=null)"
    }

    /**
     * Callbacks the holder uses: onClick for the row, the link pair for link blocks. onMediaClick
     * is reached through the media long-click wrapper.
     */
    interface Listener {
        fun onClick(position: Int, itemId: Long)
        fun onMediaClick(mediaItem: MediaItem)
        fun onLinkClick(url: String?)
        fun onLinkLongClick(url: String?)
    }

    class ViewHolder(
        val binding: ListitemCommentProfileContentMediaBinding
    ) : PlayableViewHolder(binding.root), OsnovaRecyclerView.Clickable {
        /**
         * Reads the Int that bindItemView stores; calling it before any bindItemView fails the
         * cast on a missing tag.
         */
        override fun getTag(): Int
            = itemView.getTag(R.id.listitem_comment_profile_media_tag) as Int

        /**
         * Null until bindItemView runs, so a click before the first bind does nothing.
         */
        private var commentClick: (() -> Unit)? = null

        init {
            // Lets code holding only the row view get back to this holder.
            itemView.tag = this
        }

        override fun onClick() {
            commentClick?.invoke()
        }

        /**
         * All child views are removed on every bind so a recycled holder never shows the previous
         * comment's blocks. Attachments of any type not listed below get no view, and
         * setBlocksData then finds nothing for them. Tags use the index in the full list, so two
         * attachments of the same type still get distinct tags.
         */
        fun bindAttaches(medias: List<DBAttach>) {
            val margin = dpToPxInt(4, context)

            binding.mediaContainer.removeAllViews()
            binding.mediaContainer.isVisible = medias.isNotEmpty()

            // Shared by the social and link blocks, which size themselves by width; image and
            // video views get their own fixed size below.
            val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = margin

            medias.forEachIndexed { index, media ->
                when (media.type) {
                    "telegram" -> {
                        val view = SocialBlockView(context)
                        view.tag = tag(media.type, index)
                        view.elementsClickable = true
                        view.displayWidth = maxMediaWidth
                        view.socialType = SocialBlockView.Type.TELEGRAM
                        binding.mediaContainer.addView(view, params)
                    }
                    "link", "universalbox" -> {
                        val view = LinkBlockView(context)
                        view.tag = tag(media.type, index)
                        binding.mediaContainer.addView(view, params)
                    }
                    "image" -> {
                        val imageView = SubstrateMediaView(context)
                        // A missing thumb gives null sizes; fitSize receives them with
                        // maxMediaWidth and returns the pair used as the view's layout width and
                        // height.
                        val width = media.thumb?.width?.dpToPxSystemInt()
                        val height = media.thumb?.height?.dpToPxSystemInt()
                        val (w, h) = imageView.fitSize(width, height, maxMediaWidth)
                        imageView.tag = tag(media.type, index)
                        imageView.layoutParams = LinearLayoutCompat.LayoutParams(w, h).apply {
                            gravity = Gravity.START
                            topMargin = margin
                        }
                        binding.mediaContainer.addView(imageView)
                    }
                    "movie" -> {
                        val videoView = SubstrateMediaView(context)
                        val width = media.movie?.thumb?.width?.dpToPxSystemInt()
                        val height = media.movie?.thumb?.height?.dpToPxSystemInt()
                        val (w, h) = videoView.fitSize(
                            width, height, maxMediaWidth
                        )
                        videoView.tag = tag(media.type, index)
                        videoView.layoutParams = LinearLayoutCompat.LayoutParams(w, h).apply {
                            gravity = Gravity.START
                            topMargin = margin
                        }
                        binding.mediaContainer.addView(videoView)
                    }
                    "tweet" -> {
                        val view = SocialBlockView(context)
                        view.tag = tag(media.type, index)
                        view.elementsClickable = true
                        view.displayWidth = maxMediaWidth
                        view.socialType = SocialBlockView.Type.TWEET
                        binding.mediaContainer.addView(view, params)
                    }
                    "video" -> {
                        val videoView = SubstrateMediaView(context)
                        val width = media.video?.thumb?.width?.dpToPxSystemInt()
                        val height = media.video?.thumb?.height?.dpToPxSystemInt()
                        val (w, h) = videoView.fitSize(
                            width, height, maxMediaWidth
                        )
                        videoView.tag = tag(media.type, index)
                        videoView.layoutParams = LinearLayoutCompat.LayoutParams(w, h).apply {
                            gravity = Gravity.START
                            topMargin = margin
                        }
                        binding.mediaContainer.addView(videoView)
                    }
                }
            }
        }

        fun setBlocksData(
            mediaItems: List<DBAttach>,
            listener: Listener?,
            mediaLongClickListener: MediaLongClickListener?,
            onHyperlinkLongClickListener: OnHyperlinkLongClickListener?
        ) {
            // This width limit, handed to media binding, subtracts twice the edge padding, unlike
            // maxMediaWidth in bindAttaches, which subtracts twice the block margin.
            val padding =
                context.resources.getDimension(R.dimen.recycler_view_edge_element_padding).toInt()
            val maxWidth = context.resources.displayMetrics.widthPixels - padding * 2

            mediaItems.forEachIndexed { index, media ->
                when (media.type) {
                    "telegram" -> {
                        val view: View? = findBlockView(media.type, index)
                        // Skips the attachment when no view with this tag exists or it has another
                        // class.
                        if (view !is SocialBlockView) return@forEachIndexed
                        view.onHyperlinkLongClickListener = onHyperlinkLongClickListener
                        view.mediaLongClickListener = mediaLongClickListener
                        // Without social data the block is left with no data set here.
                        media.social?.let { social ->
                            view.setData(BlockData(
                                social
                            ))
                        }
                    }
                    "link", "universalbox" -> {
                        val view = findBlockView<View>(media.type, index)
                        if (view !is LinkBlockView) return@forEachIndexed
                        // A new forwarding listener is set on every bind; with a null listener,
                        // link taps and long presses are ignored.
                        view.listener = object : LinkBlockView.Listener {
                            override fun onLinkClick(url: String) {
                                listener?.onLinkClick(url)
                            }

                            override fun onLinkLongClick(url: String) {
                                listener?.onLinkLongClick(url)
                            }
                        }
                        view.setData(LinkBlockView.Data(
                            media.link
                        ))
                    }
                    "image" -> {
                        val view: View? = findBlockView(media.type, index)
                        if (view !is SubstrateMediaView) return@forEachIndexed
                        // Built from the attachment's own entryId and thumb; long presses on the
                        // view go to the item's media wrapper.
                        val item = MediaItem.fromThumb(media.entryId, media.thumb)
                        view.bind(item, maxWidth, mediaLongClickListener, null, null)

                    }
                    "movie" -> {
                        val view: View? = findBlockView(media.type, index)
                        if (view !is SubstrateMediaView) return@forEachIndexed
                        val item = MediaItem.fromMovie(media.entryId, media.movie)
                        view.bind(item, maxWidth, mediaLongClickListener, null, null)
                    }
                    "tweet" -> {
                        val view: View? = findBlockView(media.type, index)
                        if (view !is SocialBlockView) return@forEachIndexed
                        view.onHyperlinkLongClickListener = onHyperlinkLongClickListener
                        view.mediaLongClickListener = mediaLongClickListener
                        media.social?.let { social ->
                            view.setData(BlockData(
                                social
                            ))
                        }
                    }
                    "video" -> {
                        val view: View? = findBlockView(media.type, index)
                        if (view !is SubstrateMediaView) return@forEachIndexed
                        val item = MediaItem.fromVideo(media.entryId, media.video)
                        view.bind(item, maxWidth, mediaLongClickListener, null, null)
                    }
                }
            }
        }

        /**
         * The tag is Objects.hash(entryId, commentId); for entryId 0 and commentId 5 it is 31 *
         * (31 * 1 + 0) + 5 = 966.
         */
        fun bindItemView(
            entryId: Int,
            commentId: Long,
            listener: Listener?
        ) {
            itemView.setTag(
                R.id.listitem_comment_profile_media_tag,
                Objects.hash(entryId, commentId)
            )
            // Captures the ids and listener of this bind; each later bind replaces the lambda.
            commentClick = {
                listener?.onClick(entryId, commentId)
            }
        }

        private fun tag(type: String?, index: Int): String {
            // For example type "image" at index 2 gives "tag-image-2"; a null type becomes
            // "tag-null-2".
            return "tag-$type-$index"
        }

        /**
         * The result is not checked against V, so callers take it as View and test its class with
         * is.
         */
        private inline fun <reified V : View> findBlockView(type: String?, index: Int): V? {
            return binding.mediaContainer.findViewWithTag(tag(type, index))
        }

        /**
         * Computed once when the holder is built, from the screen width at that moment, minus
         * twice the block margin.
         */
        private val maxMediaWidth =
            context.resources.displayMetrics.widthPixels - itemView.resources
                .getDimension(R.dimen.chat_message_block_margin)
                .toInt() * 2

        /**
         * Both image and video blocks are SubstrateMediaView, so the first one may be an image.
         */
        private fun getPlayableViews() = binding.mediaContainer.children
            .filterIsInstance<SubstrateMediaView>()
            .toList()

        override fun getPercentHeightOnScreen(): Int? {
            // Null when the container holds no SubstrateMediaView.
            return getPlayableViews().firstOrNull()?.percentHeightOnScreen
        }

        override fun startPlayback() {
            // Only the first media view is started; any later ones are left alone.
            getPlayableViews().firstOrNull()?.startPlayback()
        }

        override fun stopPlayback() {
            // Stops only the same first media view that startPlayback starts.
            getPlayableViews().firstOrNull()?.stopPlayback()
        }
    }
}
