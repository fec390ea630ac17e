/*
 * Renders one comment from a user's profile comment list as a RecyclerView row, showing the entry
 * title, author avatar and name, relative time, colored rating, markdown text, donation badge and
 * attachment blocks. createViewHolder builds a ViewHolder whose init creates one child view per
 * supported attachment inside mediaLayout, tagging each by type and index. bindViewHolder fills
 * the header and text, then calls setBlocksData, which finds those child views by the same tags
 * and gives them data and click listeners. The holder reports its VideoView children as playables,
 * so scroll-driven playback can start and stop the first one. Clicks leave the row through the
 * Listener interface.
 */
package ru.galnelio.osnova.view.listitem

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.Objects
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemCommentProfileBinding
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.getScaledHeight
import ru.galnelio.osnova.ktx.getScaledWidth
import ru.galnelio.osnova.ktx.setEndDrawableRes
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.util.markdown.tags.EmailTag
import ru.galnelio.osnova.util.markdown.tags.HashTag
import ru.galnelio.osnova.util.markdown.tags.Link2Tag
import ru.galnelio.osnova.util.markdown.tags.MentionTag
import ru.galnelio.osnova.util.markdown.tags.WebLinkTag
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView

/**
 * Wraps a CommentProfilePojo for the list adapter; gson is used only to parse social block data.
 * Being a data class, equality and hashCode come from comment and gson, not from the listener
 * fields declared in the body.
 */
data class CommentProfileListItem(
    private val comment: CommentProfilePojo,
    private val gson: Gson
) : OsnovaListItem {

    /**
     * Read at bind time and handed to every photo, video and social block, so long presses on
     * media go back out through it.
     */
    var mediaLongClickListener: MediaLongClickListener? = null
    /**
     * Given to the comment text view and to social blocks, so taps on markdown spans are
     * delegated.
     */
    var markdownDelegateClickListener: OsnovaTextView.MarkdownDelegateClickListener? = null

    /**
     * Receives author, reply and link clicks; while it is null every click is dropped by the safe
     * calls.
     */
    var listener: Listener? = null

    /**
     * onReplyClick carries the entry id and this comment's id; onLinkClick and onLinkLongClick
     * come only from link blocks.
     */
    interface Listener {
        fun onAuthorClick(authorId: Int)
        fun onReplyClick(entryId: Int, commentId: Int)
        fun onLinkClick(link: String)
        fun onLinkLongClick(link: String)
    }

    /**
     * The stable id is the comment id widened to Long.
     */
    override fun getItemId() = comment.id.toLong()

    /**
     * Hashes exactly the inputs that shape the ViewHolder in its constructor: the ordered attach
     * types, their hashes and whether the donation count is positive. Two comments with the same
     * attachments and donate flag get the same key even when their text differs.
     */
    override val itemKey: Int get() {
        return Objects.hash(
            comment.attaches.map { it.type },
            comment.attaches.map { it.hash },
            (comment.donate?.count ?: 0) > 0
        )
    }

    /**
     * A fixed view type shared by every instance of this item.
     */
    override fun getItemType() = 22

    /**
     * The holder's media children are built here from this comment's attachments, so its layout
     * fits this comment; bindViewHolder only finds and fills those views.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemCommentProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, comment.attaches, (comment.donate?.count ?: 0) > 0)
    }

    /**
     * Runs each time the row is bound. Text visibility is set on both branches because holders are
     * reused; donate badge visibility and the set of media views are the exception, fixed when the
     * holder was created.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val viewHolder = holder as ViewHolder

        // Falls back to the no-title string when the entry is missing or its title is empty; the
        // builder is turned straight back into a plain String.
        viewHolder.binding.title.text = SpannableStringBuilder(
            comment.entry?.title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.error_entry_no_title)
        ).toString()

        // An unusable URL makes Picasso show the error placeholder
        Picasso.get()
            .load(comment.author?.avatarUrl?.takeIf { it.isNotEmpty() } ?: "http://null")
            .resize(22.dpToPx(context), 22.dpToPx(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_circle_placeholder)
            .error(R.drawable.osnova_common_circle_placeholder)
            .into(viewHolder.binding.avatar)
        viewHolder.binding.name.text = comment.author?.name
        viewHolder.binding.name.setEndDrawableRes(
            if (comment.author?.isVerified == true)
                R.drawable.osnova_theme_ic_verification
            else
                0
        )

        // A missing authorId is reported as 0 rather than skipping the callback.
        viewHolder.binding.authorLayout.setOnClickListener {
            listener?.onAuthorClick(comment.authorId ?: 0)
        }

        // A null date is formatted as 0L.
        viewHolder.binding.time.text = DateHelper(context).formatTimeAgo(comment.date ?: 0L)
        // Null likes count as 0. Example: summ 5 shows "5" in the positive color, -3 shows in the
        // negative color, and 0 or null uses the secondary text color.
        val sum = comment.likes?.summ ?: 0
        viewHolder.binding.rating.text = sum.toString()
        viewHolder.binding.rating.setTextColor(
            ContextCompat.getColor(
                context,
                when {
                    sum > 0 ->
                        R.color.osnova_theme_skins_ButtonPrimaryPositive

                    sum < 0 ->
                        R.color.osnova_theme_skins_ButtonPrimaryNegative

                    else ->
                        R.color.osnova_theme_skins_TextSecondaryDefault
                }
            )
        )
        // Null and empty text both hide the text view. Otherwise the link-like tags, which all
        // share the link color, are registered before setMarkdown, and quote spans are applied
        // after it.
        if (!comment.text.isNullOrEmpty()) {
            viewHolder.binding.textView.setNativeSelectable(false)
            viewHolder.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewHolder.binding.textView.setLineHeight(22.dpToPx(context))
            viewHolder.binding.textView.setMarkdownTags(
                Link2Tag(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryLink)),
                HashTag(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryLink)),
                MentionTag(context, ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryLink)),
                WebLinkTag(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryLink)),
                EmailTag(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryLink))
            )
            viewHolder.binding.textView.setMarkdown(comment.text, true)
            viewHolder.binding.textView.applyQuoteSpans()
            viewHolder.binding.textView.markdownDelegateClickListener = markdownDelegateClickListener
            viewHolder.binding.textView.visibility = View.VISIBLE
        } else {
            viewHolder.binding.textView.visibility = View.GONE
        }

        // Writes only the donation text; whether the badge shows was decided in the holder
        // constructor.
        viewHolder.setDonate(comment.donate?.count)
        // Fills the media views created in init, matched by the same type and index tags.
        viewHolder.setBlocksData(comment.attaches)

        // Routes the reply button through the row's own click handler, so both raise onReplyClick
        // under the same checks.
        viewHolder.binding.replyButton.setOnClickListener {
            holder.itemView.performClick()
        }

        holder.itemView.setOnClickListener {
            // Comments with a null or 0 entry id do nothing on tap; the ?: 0 fallback is never
            // reached because null was already excluded.
            if (comment.entryId != null && comment.entryId != 0)
                listener?.onReplyClick(comment.entryId ?: 0, comment.id)
        }
    }

    /**
     * Inner class, so listener, mediaLongClickListener, markdownDelegateClickListener and gson in
     * setBlocksData are read from the item that created this holder. attaches and donate shape the
     * layout only once, at construction.
     */
    inner class ViewHolder(
        val binding: ListitemCommentProfileBinding,
        attaches: List<DBAttach>,
        donate: Boolean
    ) : PlayableViewHolder(binding.root) {

        init {
            // Stores the holder on its root view, so code holding only the view can get it back.
            itemView.tag = this

            // The donate flag from createViewHolder is true when the count is greater than 0.
            binding.donateBadge.visibility = if (donate) View.VISIBLE else View.GONE

            // Clears any children before building; the whole container is hidden when there are no
            // attachments.
            with(binding.mediaLayout) {
                removeAllViews()
                visibility = if (attaches.isNotEmpty()) View.VISIBLE else View.GONE
            }


            // One LayoutParams object is shared by every link and social block added below: full
            // width with a 10 dp top gap.
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = 10.dpToPx(context)
            // The widest a block may be is the screen width minus app_margin on both sides; for
            // example, 1080 px with a 48 px margin gives 984 px.
            val widthMax = context.resources.displayMetrics.widthPixels - itemView.resources.getDimension(R.dimen.app_margin).toInt() * 2

            // Creates one view per attachment of a listed type; any other type adds nothing and is
            // likewise skipped in setBlocksData. Each view is tagged with its type and list index,
            // so repeated types stay distinct.
            attaches.forEachIndexed { index: Int, attach: DBAttach ->
                when (attach.type) {
                    "link", "universalbox" -> {
                        val view = LinkBlockView(context)
                        view.tag = tag(attach.type!!, index)
                        binding.mediaLayout.addView(view, params)
                    }
                    "image" -> {
                        // Height is limited by widthMax and by two thirds of the screen height, so
                        // a 2400 px screen caps it at 1600 px; width then follows from the thumb's
                        // size and that height.
                        val height = getScaledHeight(attach.thumb?.width, attach.thumb?.height, widthMax, (context.resources.displayMetrics.heightPixels / 1.5f).toInt())
                        val width = getScaledWidth(attach.thumb?.width, attach.thumb?.height, height)
                        // Animated thumbs get a VideoView and static ones a PhotoView, both
                        // centered at the computed size.
                        if (LeonardoOsnova.isAnimated(attach.thumb?.type)) {
                            val view = VideoView(context)
                            view.tag = tag(attach.type!!, index)
                            val videoParams = LinearLayoutCompat.LayoutParams(width, height)
                            videoParams.gravity = Gravity.CENTER_HORIZONTAL
                            videoParams.topMargin = 10.dpToPx(view.context)
                            view.layoutParams = videoParams
                            binding.mediaLayout.addView(view)
                        } else {
                            val view = PhotoView(context)
                            view.tag = tag(attach.type!!, index)
                            val imageParams = LinearLayoutCompat.LayoutParams(width, height)
                            imageParams.gravity = Gravity.CENTER_HORIZONTAL
                            imageParams.topMargin = 10.dpToPx(view.context)
                            view.layoutParams = imageParams
                            binding.mediaLayout.addView(view)
                        }
                    }
                    "telegram", "tweet" -> {
                        // Social blocks receive widthMax and fill the row width through the shared
                        // params.
                        val view = SocialBlockView(
                            context, widthMax, true
                        )
                        view.tag = tag(attach.type!!, index)
                        binding.mediaLayout.addView(view, params)
                    }
                    "video" -> {
                        val height = getScaledHeight(attach.video?.thumb?.width, attach.video?.thumb?.height, widthMax, (context.resources.displayMetrics.heightPixels / 1.5f).toInt())
                        val width = getScaledWidth(attach.video?.thumb?.width, attach.video?.thumb?.height, height)
                        // A video with no external service name plays in a VideoView; one with a
                        // service name is shown as a PhotoView.
                        if (attach.video?.extService?.name.isNullOrEmpty()) {
                            val view = VideoView(context)
                            view.tag = tag(attach.type!!, index)
                            val videoParams = LinearLayoutCompat.LayoutParams(width, height)
                            videoParams.gravity = Gravity.CENTER_HORIZONTAL
                            videoParams.topMargin = 10.dpToPx(view.context)
                            view.layoutParams = videoParams
                            binding.mediaLayout.addView(view)
                        } else {
                            val view = PhotoView(context)
                            view.tag = tag(attach.type!!, index)
                            val photoParams = LinearLayoutCompat.LayoutParams(width, height)
                            photoParams.gravity = Gravity.CENTER_HORIZONTAL
                            photoParams.topMargin = 10.dpToPx(view.context)
                            view.layoutParams = photoParams
                            binding.mediaLayout.addView(view)
                        }
                    }
                    "movie" -> {
                        // Movies always use a VideoView sized from the movie thumb.
                        val height = getScaledHeight(attach.movie?.thumb?.width, attach.movie?.thumb?.height, widthMax, (context.resources.displayMetrics.heightPixels / 1.5f).toInt())
                        val width = getScaledWidth(attach.movie?.thumb?.width, attach.movie?.thumb?.height, height)
                        val view = VideoView(context)
                        view.tag = tag(attach.type!!, index)
                        val videoParams = LinearLayoutCompat.LayoutParams(width, height)
                        videoParams.gravity = Gravity.CENTER_HORIZONTAL
                        videoParams.topMargin = 10.dpToPx(view.context)
                        view.layoutParams = videoParams
                        binding.mediaLayout.addView(view)
                    }
                }
            }
        }

        /**
         * Lists the VideoView children of mediaLayout in layout order and rebuilds the list on
         * each call. Photo, link and social views are left out, so an empty list means no playable
         * media.
         */
        override fun getPlayableViews(): List<Playable> {
            val array = arrayListOf<Playable>()
            with(binding.mediaLayout) {
                for (childIndex in 0 until childCount) {
                    if (getChildAt(childIndex) is VideoView)
                        array += getChildAt(childIndex) as VideoView
                }
            }
            return array
        }

        /**
         * Only the first video counts; the result is null when there is no video or when it isn't
         * a PlayableView.
         */
        override fun getPercentHeightOnScreen(): Int? {
            val view = getPlayableViews().firstOrNull() as? PlayableView
            return view?.getPercentHeightOnScreen()
        }

        /**
         * Starts only the first video; later videos in the same comment are not started here.
         */
        override fun startPlayback() {
            getPlayableViews().firstOrNull()?.startPlayback()
        }

        /**
         * Stops the same first video that startPlayback targets.
         */
        override fun stopPlayback() {
            getPlayableViews().firstOrNull()?.stopPlayback()
        }

        /**
         * Must receive the same attach list, in the same order, as the constructor. A view whose
         * tag isn't found, or whose class differs from the one expected, is skipped by the safe
         * cast. Listeners are set anew on each bind.
         */
        fun setBlocksData(attaches: List<DBAttach>) {
            attaches.forEachIndexed { index, attach ->
                when (attach.type) {
                    "link", "universalbox" -> {
                        // Link and universalbox blocks share LinkBlockView; clicks and long clicks
                        // forward the link to Listener.
                        val view = findBlockView<View>(attach.type!!, index) as? LinkBlockView
                        view?.setListener(
                            object : LinkBlockView.Listener {
                                override fun onClick(link: String) {
                                    listener?.onLinkClick(link)
                                }

                                override fun onLongClick(link: String) {
                                    listener?.onLinkLongClick(link)
                                }
                            }
                        )
                        view?.setData(LinkBlockView.Data(attach.link))
                    }
                    "image" -> {
                        // The same isAnimated check as in init decides which view class to look
                        // for, so the two checks must stay in step.
                        if (LeonardoOsnova.isAnimated(attach.thumb?.type)) {
                            val view = findBlockView<View>(attach.type!!, index) as? VideoView
                            view?.apply {
                                setTouchEnabled(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromThumb(attach.id, attach.thumb))
                            }
                        } else {
                            val view = findBlockView<View>(attach.type!!, index) as? PhotoView
                            view?.apply {
                                setTouchEnable(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromThumb(attach.id, attach.thumb))
                            }
                        }
                    }
                    "telegram", "tweet" -> {
                        val view = findBlockView<View>(attach.type!!, index) as? SocialBlockView
                        view?.apply {
                            // Social blocks take both listeners from the item and parse their data
                            // from the raw attach data with gson.
                            markdownDelegateClickListener = this@CommentProfileListItem.markdownDelegateClickListener
                            mediaLongClickListener = this@CommentProfileListItem.mediaLongClickListener
                            setData(SocialBlockView.Data.parse(attach.type, attach.data, gson))
                        }
                    }
                    "video" -> {
                        // Mirrors the init split on external service name; both branches build the
                        // media from attach.video.
                        if (attach.video?.extService?.name.isNullOrEmpty()) {
                            val view = findBlockView<View>(attach.type!!, index) as? VideoView
                            view?.apply {
                                setTouchEnabled(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromVideo(attach.id, attach.video))
                            }
                        } else {
                            val view = findBlockView<View>(attach.type!!, index) as? PhotoView
                            view?.apply {
                                setTouchEnable(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromVideo(attach.id, attach.video))
                            }
                        }
                    }
                    "movie" -> {
                        // Movie attachments always bind a VideoView with MediaItem.fromMovie.
                        val view = findBlockView<View>(attach.type!!, index) as? VideoView
                        view?.let {
                            it.setTouchEnabled(true)
                            it.setLongClickListener(mediaLongClickListener)
                            it.setMedia(MediaItem.fromMovie(attach.id, attach.movie))
                        }
                    }
                }
            }
        }

        // Block views are tagged by attach type and position so they can be found again when binding
        private fun <V : View> findBlockView(type: String, index: Int): V? =
            binding.mediaLayout.findViewWithTag(tag(type, index))

        /**
         * Example: the third attachment, of type image, is tagged "tag-image-2". findViewWithTag
         * compares tags with equals, so a freshly built string finds the stored one.
         */
        private fun tag(type: String, index: Int) = "tag-$type-$index"

        /**
         * Sets only the text; for a null or non-positive count the previous text stays. Example:
         * 150 gives "150 " followed by the ruble string.
         */
        fun setDonate(donate: Int?) {
            if ((donate ?: 0) > 0)
                binding.donateText.text = donate.toString() + " " + context.getString(R.string.ruble)
        }
    }
}
