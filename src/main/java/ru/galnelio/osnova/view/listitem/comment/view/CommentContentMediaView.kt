/*
 * Hosts the media attachments of a comment inside binding.media and finds them again by a string
 * tag built from a uid and an id. A caller creates each child with createMediaView and adds it to
 * binding.media. It then uses findMediaView to bind a MediaItem, a social block or a link block
 * into that child. Widths are capped by calculateMediaWidth, which shrinks with nesting depth.
 * Playback calls and the visibility query are forwarded to the first SubstrateMediaView child, and
 * long taps on media reach listener.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

import com.galnelio.app_debug.DebugFeatures

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentContentMediaBinding
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableView
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.SubstrateMediaView

class CommentContentMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), Playable, PlayableView, CommentView<CommentBuilder.Element.Media> {

    interface Listener {
        fun onMediaLongClick(mediaItem: MediaItem)
    }

    companion object {
        private const val defaultValue = 0

        /**
         * Both creation and lookup go through this, so a view is found only with the same id and
         * uid it was made with; uid 7 and id "a1" give "tag-a1-7".
         */
        fun makeTag(uid: Int, id: String): String {
            return "tag-$id-$uid"
        }
    }

    internal val binding: WidgetCommentContentMediaBinding
    /**
     * Used as the top and bottom margin of each view made by createMediaView.
     */
    internal val topMargin = context.dpToPxInt(4)
    internal val bottomMargin = context.dpToPxInt(4)
    var listener: Listener? = null

    /** Long taps on the media go to listener. */
    private val mediaLongClickListener = MediaLongClickListener { mediaItem -> listener?.onMediaLongClick(mediaItem) }
    override var element: CommentBuilder.Element.Media? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = WidgetCommentContentMediaBinding.bind(
                inflater.inflate(R.layout.widget_comment_content_media, this, false)
        )

        addView(binding.root)

        DebugFeatures.instance
    }

    override val view: View get() {
        return this
    }

    /**
     * Sizes a new SubstrateMediaView from the given dp width and height, converted to pixels (null
     * stays null), and lets fitSize cap it at calculateMediaWidth. The view is only tagged and
     * given layout params, not added, so it must be put into binding.media before findMediaView
     * can reach it.
     */
    fun createMediaView(
            id: String,
            uid: Int,
            width: Int?,
            height: Int?,
            remainingWidth: Int
    ): SubstrateMediaView {
        val mediaView = SubstrateMediaView(context)
        val (width, height) = mediaView.fitSize(
                width?.dpToPxSystemInt(),
                height?.dpToPxSystemInt(),
                calculateMediaWidth(remainingWidth)
        )
        mediaView.tag = makeTag(uid, id)
        mediaView.layoutParams = LinearLayoutCompat.LayoutParams(width, height).apply {
            gravity = Gravity.START
            topMargin = this@CommentContentMediaView.topMargin
            bottomMargin = this@CommentContentMediaView.bottomMargin
        }

        return mediaView
    }

    fun findMediaView(id: String, uid: Int): View {
        return binding.media.findViewWithTag(makeTag(uid, id))
    }

    // Screen width minus 32 dp and 19 dp per nesting level
    internal fun calculateMediaWidth(remainingDepth: Int): Int {
        // With remainingDepth 2 the inset is 32 + 38 = 70 dp, taken from the full display width
        // rather than from this view's measured width.
        val viewWidth = context.resources.displayMetrics.widthPixels
        return viewWidth - context.dpToPxInt(32 + (remainingDepth * 19))
    }

    fun bindMediaItem(
            id: String,
            uid: Int,
            item: MediaItem,
            remainingDepth: Int
    ) {
        // Returns without binding when the tagged view is not a SubstrateMediaView; nulls are
        // passed for bind's last two parameters.
        val view = findMediaView(id, uid) as? SubstrateMediaView ?: return
        view.bind(item, calculateMediaWidth(remainingDepth), mediaLongClickListener, null, null)
    }

    fun bindSocialAttach(
            id: String,
            uid: Int,
            item: DBAttach
    ) {
        val view = findMediaView(id, uid) as? SocialBlockView ?: return
        // Hyperlink long taps in the social block are set to do nothing, while media long taps go
        // to listener; data is set only when the attach carries social content.
        view.onHyperlinkLongClickListener = OnHyperlinkLongClickListener { }
        view.mediaLongClickListener = mediaLongClickListener
        item.social?.let {
            view.setData(BlockData(block = it))
        }
    }

    fun bindLinkAttach(
            id: String,
            uid: Int,
            item: DBAttach
    ) {
        val view = findMediaView(id, uid) as? LinkBlockView ?: return
        // When the attach has no link data, the block keeps whatever it showed before.
        item.link?.let {
            view.setData(LinkBlockView.Data(block = it))
        }
    }

    fun bindMediaItemAlt(
            id: String,
            uid: Int,
            item: MediaItem,
            remainingDepth: Int
    ) {
        // Same steps as bindMediaItem: cast to SubstrateMediaView, then bind with the depth-based
        // width.
        val view = findMediaView(id, uid) as? SubstrateMediaView ?: return
        view.bind(item, calculateMediaWidth(remainingDepth), mediaLongClickListener, null, null)
    }

    override fun getPercentHeightOnScreen(): Int? {
        // Null when there is no SubstrateMediaView child; otherwise only the first one is
        // measured.
        return getPlayableViews().firstOrNull()?.getPercentHeightOnScreen()
    }

    fun getPlayableViews(): List<Playable> {
        // Children keep their layout order; social and link blocks are skipped, so only
        // SubstrateMediaView children count as playable.
        return binding.media.children
                .filter { it is SubstrateMediaView }
                .map { it as Playable }
                .toList()
    }

    override fun startPlayback() {
        // Only the first playable child starts; later ones are left as they are.
        getPlayableViews().firstOrNull()?.startPlayback()
    }

    override fun stopPlayback() {
        getPlayableViews().firstOrNull()?.stopPlayback()
    }

}
