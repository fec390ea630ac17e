/*
 * Builds and binds one comment row in a RecyclerView list. The item holds the comment Data and a
 * Gson instance, and it creates a ViewHolder whose indent lines, donate badge and media child
 * views are fixed when the holder is constructed. Each full bind only fills those views. For small
 * updates, getChangePayload compares an old item with a new one and packs only the changed likes,
 * highlight, pin, edit and text values into a Bundle under the companion keys; bindPayloads reads
 * them back and applies them, animating the rating, pin and edit changes. User actions such as
 * rating, replying, link and mention taps and long presses go to the optional Listener, and the
 * inner ViewHolder also supplies the playback hooks for its video views.
 */
package ru.galnelio.osnova.view.listitem

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.ArrayList
import java.util.Objects

import kotlinx.coroutines.Job

import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemCommentBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.drawable.SelectorDrawable
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.fitHeight
import ru.galnelio.osnova.ktx.fitWidth
import ru.galnelio.osnova.ktx.colorBackground
import ru.galnelio.osnova.ktx.transitionBackground
import ru.galnelio.osnova.ktx.setEndDrawableRes
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.util.helper.TypeFaceHelper
import ru.galnelio.osnova.util.markdown.MarkdownTag
import ru.galnelio.osnova.util.markdown.tags.EmailTag
import ru.galnelio.osnova.util.markdown.tags.HashTag
import ru.galnelio.osnova.util.markdown.tags.Link2Tag
import ru.galnelio.osnova.util.markdown.tags.LinkTag
import ru.galnelio.osnova.util.markdown.tags.MentionTag
import ru.galnelio.osnova.util.markdown.tags.WebLinkTag
import ru.galnelio.osnova.view.widget.AvatarView
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView

/**
 * Wraps one comment for the adapter. equals and hashCode cover both the Data and the Gson
 * instance, so two items with equal comment data but different Gson objects are not equal.
 */
class CommentListItem(
    val data: Data,
    private val gson: Gson
) : OsnovaListItem {
    /**
     * Handed to every media view and social block when bindBlocks runs, and a null value is passed
     * on as is. Because the value is copied into the views at bind time, assigning a new listener
     * here later does not reach views that are already bound.
     */
    var mediaLongClickListener: MediaLongClickListener? = null
    /**
     * Receives every user action from the row. Each call site uses a safe call, so while this is
     * null the callbacks are skipped.
     */
    var listener: Listener? = null
    /**
     * Elapsed-realtime time of the last accepted donate badge tap, which bindDonate compares
     * against its 5000 ms window. It lives on the item rather than the holder, so every ViewHolder
     * created by this item reads and writes this same value.
     */
    private var lastClickTime: Long = 0

    /**
     * This override and the three below it only forward to the OsnovaListItem defaults and add no
     * behaviour of their own.
     */
    override fun matchesFilter(charSequence: String, item: Any?): Boolean {
        return super.matchesFilter(charSequence, item)
    }

    override val isStickyHeader: Boolean get() {
        return super.isStickyHeader
    }

    override fun onAttached(holder: RecyclerView.ViewHolder, position: Int) {
        super.onAttached(holder, position)
    }

    override fun onDetached(holder: RecyclerView.ViewHolder, position: Int) {
        super.onDetached(holder, position)
    }

    /**
     * Fixes the row's shape from this item: indent lines from the level (a null level counts as
     * 0), the donate badge from a positive donate count, and one child view per attach.
     * bindViewHolder later fills these views but never adds or removes any.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            data.comment.attaches,
            data.comment.level ?: 0,
            (data.comment.donate?.count ?: 0) > 0
        )
    }

    /**
     * The comment id doubles as the stable list id, so two items for the same comment share an id.
     */
    override fun getItemId(): Long {
        return data.comment.id.toLong()
    }

    /**
     * Uses only the last payload, and only when it is a Bundle; earlier entries in the list are
     * not read. Any other payload shape goes to super.bindPayloads, whose result is returned. Each
     * key present in the Bundle updates just its own part of the row.
     */
    override fun bindPayloads(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ): Boolean {

        val holder = viewHolder as ViewHolder
        if (payloads.isNotEmpty() && payloads.last() is Bundle) {
            val payload = payloads.last() as Bundle

            // When the Bundle came from getChangePayload, a key is present only if that field
            // differed, so each branch below runs only for a real change.
            if (payload.containsKey(PAYLOAD_LIKES)) {
                holder.bindRating(payload.getParcelable(PAYLOAD_LIKES), true)
            }

            if (payload.containsKey(PAYLOAD_PIN)) {
                holder.bindPinned(payload.getBoolean(PAYLOAD_PIN), true)
            }

            if (payload.containsKey(PAYLOAD_EDIT)) {
                holder.bindEdited(payload.getBoolean(PAYLOAD_EDIT), true)
            }

            // The new highlight flag comes from the payload, while the donate, disabled and pinned
            // inputs come from this item's current data.
            if (payload.containsKey(PAYLOAD_HIGHLIGHTS)) {
                holder.setBackground(
                    payload.getBoolean(PAYLOAD_HIGHLIGHTS),
                    (data.comment.donate?.count ?: 0) > 0,
                    isDeletedOrHighlighted(),
                    data.comment.isPinned == true
                )
            }

            // If the new text equals the same literal that isDeletedOrHighlighted checks, the
            // reply, rating, scroll-to-pinned and row-click handlers are switched to their
            // disabled state. Any other new text only replaces the displayed text and leaves those
            // handlers as they were.
            if (payload.containsKey(PAYLOAD_TEXT_MD)) {
                holder.bindText(payload.getString(PAYLOAD_TEXT_MD))
                val isDeletedOrHighlighted =
                    payload.getString(PAYLOAD_TEXT_MD) == "Комментарий удален"
                if (isDeletedOrHighlighted) {
                    holder.bindReplyButton(isDeletedOrHighlighted, data.comment.id)
                    holder.bindRatingButtons(isDeletedOrHighlighted, data.comment)
                    holder.bindScrollPinnedCommentButton(
                        data.comment.isPinned == true && data.comment.isTop == true,
                        isDeletedOrHighlighted,
                        data.comment.id
                    )
                    holder.bindItemView(
                        data.comment,
                        data.parentId,
                        data.comment.id,
                        isDeletedOrHighlighted
                    )
                }
            }

            // Reports the Bundle payload as handled, so no full bind is requested from here.
            return true
        }

        return super.bindPayloads(viewHolder, position, payloads)
    }

    /**
     * Combines the level, the ordered lists of attach types and attach ids, and whether there is
     * any donate. These cover the inputs that shape the constructor's fixed views. Objects.hash
     * hashes the lists by content, so two comments with the same level, the same attach types and
     * ids in the same order, and the same donate state get equal keys.
     */
    override val itemKey: Int get() {
        return Objects.hash(
            data.comment.level,
            data.comment.attaches.mapTo(ArrayList()) { it.type },
            data.comment.attaches.mapTo(ArrayList()) { it.id },
            (data.comment.donate?.count ?: 0) > 0
        )
    }

    /**
     * Full bind that fills every part of the row from this item's data. Null booleans count as
     * false, and a null creation time or donate count counts as 0. The disabled flag given to the
     * reply, rating, scroll and row handlers comes from isDeletedOrHighlighted.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.bindReplyName(data.replyUser, data.comment.replyCount)
        holder.bindAvatar(data.comment.author?.avatar)
        holder.bindOnlineStatus(data.comment.author?.isOnline == true)
        holder.bindName(
            data.comment.author?.name,
            data.comment.author?.isVerified == true,
            data.isPostAuthor
        )
        holder.bindTime(data.comment.createdAt ?: 0L)
        // Full binds pass false, so the edit and pin icons switch instantly; only payload updates
        // animate them.
        holder.bindEdited(data.comment.isEdited == true, false)
        holder.bindPinned(data.comment.isPinned == true, false)
        holder.bindText(data.comment.text)
        holder.bindReplyButton(isDeletedOrHighlighted(), data.comment.id)
        holder.bindScrollPinnedCommentButton(
            data.comment.isPinned == true && data.comment.isTop == true,
            isDeletedOrHighlighted(),
            data.comment.id
        )
        holder.bindDonate(data.comment.donate?.count ?: 0)
        holder.bindRating(data.comment.likes, false)
        holder.bindRatingButtons(isDeletedOrHighlighted(), data.comment)
        // Passes isPinned, which reads isTop, so the rating block of a top comment is hidden while
        // keeping its space.
        holder.bindRatingLayout(isPinned())
        // The attach views already exist from the constructor; this step only wires listeners and
        // media data into them.
        holder.bindBlocks(data.comment.attaches)
        holder.bindItemView(
            data.comment,
            data.parentId,
            data.comment.id,
            isDeletedOrHighlighted()
        )
        // Runs last so the background reflects the highlight, donate, disabled and pinned state
        // together, with the precedence that setBackground applies.
        holder.setBackground(
            data.isHighlighted,
            (data.comment.donate?.count ?: 0) > 0,
            isDeletedOrHighlighted(),
            data.comment.isPinned == true
        )
    }

    /**
     * Compares this old item with the given new item field by field and stores the new value for
     * each difference. The Bundle comes back empty when nothing differs or when the given item is
     * not a CommentListItem, and a pin or edit flag that became null is stored as false. For
     * example, if only the text changed from A to B, the Bundle holds just the text key with B.
     */
    override fun getChangePayload(item: OsnovaListItem): Bundle {

        // Определить какие поля изменились
        val payload = Bundle()
        if (item is CommentListItem) {
            if (data.comment.likes != item.data.comment.likes) {
                payload.putParcelable(PAYLOAD_LIKES, item.data.comment.likes)
            }
            if (data.isHighlighted != item.data.isHighlighted) {
                payload.putBoolean(PAYLOAD_HIGHLIGHTS, item.data.isHighlighted)
            }
            if (data.comment.isPinned != item.data.comment.isPinned) {
                payload.putBoolean(PAYLOAD_PIN, item.data.comment.isPinned ?: false)
            }
            if (data.comment.isEdited != item.data.comment.isEdited) {
                payload.putBoolean(PAYLOAD_EDIT, item.data.comment.isEdited ?: false)
            }
            if (data.comment.text != item.data.comment.text) {
                payload.putString(PAYLOAD_TEXT_MD, item.data.comment.text)
            }
        }

        // Передать данные в bindPayloads
        return payload
    }

    /**
     * True when the comment is flagged deleted or hidden, or when its text equals the fixed
     * literal. Callers use the result to disable the reply, rating and scroll buttons and the row
     * clicks, and to pick the disabled background.
     */
    fun isDeletedOrHighlighted() =
        data.comment.isDeleted == true ||
                data.comment.isHidden == true ||
                data.comment.text == "Комментарий удален"

    fun isHighlighted() = data.isHighlighted
    /**
     * Reads the isTop flag; bindViewHolder uses it only to decide the rating layout visibility.
     */
    fun isPinned() = data.comment.isTop == true

    /**
     * Always false for comment rows.
     */
    override val isSelectable: Boolean get() {
        return false
    }

    override fun getItemType(): Int {
        return 14
    }

    /**
     * Data is a data class, so this compares all of its constructor fields, including the mutable
     * isHighlighted; changing that flag changes both equality and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentListItem) return false

        if (data != other.data) return false
        if (gson != other.gson) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + gson.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentListItem(data=$data, gson=$gson)"
    }

    /**
     * Comment plus its list context. isHighlighted is the only var, and highlightComment sets it
     * and then clears it. A parentId of -1 makes a long press report the comment's own id instead
     * of a parent id.
     */
    data class Data(
        val comment: CommentPOJO,
        val replyUser: String? = null,
        val nextLevel: Int = 0,
        val parentId: Int = 0,
        val avatars: ArrayList<String>? = null,
        var isHighlighted: Boolean = false,
        val isClickable: Boolean = false,
        val isPostAuthor: Boolean = false
    )

    interface Listener {
        fun onLinkClick(link: String?, type: OsnovaTextView.LinkType)
        fun onMentionClick(mention: String)
        fun onLinkLongClick(link: String)
        /**
         * Called on a row tap of an enabled comment, with the comment bound to that row.
         */
        fun onReply(comment: CommentPOJO): Job
        /**
         * Receives 1 from the up button and -1 from the down button.
         */
        fun onRate(comment: CommentPOJO, like: Int): Job
        /**
         * Receives the parent id, or the comment's own id when parentId is -1.
         */
        fun onItemLongClick(id: Int)
        fun onDonateClick()
        /**
         * bindReplyButton passes the comment id here.
         */
        fun onReplyClick(replyCount: Int)
        /**
         * Receives the id of the pinned comment whose move button was tapped.
         */
        fun onScrollToComment(op: Int)
    }

    /**
     * An inner class, so inside it data, listener, mediaLongClickListener, gson and lastClickTime
     * belong to the CommentListItem that created it, even when bind methods receive values from
     * another item. The constructor builds the static structure, and the bind methods may run any
     * number of times afterwards.
     */
    inner class ViewHolder(
        val binding: ListitemCommentBinding,
        attaches: List<DBAttach>,
        level: Int,
        donate: Boolean
    ) : PlayableViewHolder(binding.root) {

        /**
         * Looks up an attach view in mediaLayout by the tag the constructor gave it. Callers cast
         * the result with as?, so a missing view or one of another class leaves that attach
         * unbound.
         */
        private fun <V : View> findBlockView(type: String, pos: Int): V {
            return binding.mediaLayout.findViewWithTag(tag(type, pos))
        }

        /**
         * Posts the fade runnable on the item view. The default delay, waitingTime, is 2650 ms
         * (3000 minus 350), so the 350 ms fade ends 3000 ms after the call; highlightComment
         * passes 500, so its fade ends at 850 ms.
         */
        fun startHighlightAnimation(customTime: Long = waitingTime) {
            itemView.postDelayed(highlightRunnable, customTime)
        }

        /**
         * Total highlight time in milliseconds, used only to work out waitingTime.
         */
        private val duration = 3000L
        /**
         * Length of the cross-fade given to startTransition, in milliseconds.
         */
        private val animateTime = 350
        private val waitingTime = duration - animateTime

        /**
         * Cross-fades the background from the highlight colour to the colour the row should settle
         * on. That target is the highlight colour if pinned, the donate colour if there is a
         * donate, and the default content colour otherwise, read from the creator item's data when
         * the runnable runs. With cross-fade enabled, the first layer fades out while the second
         * fades in.
         */
        private val highlightRunnable = Runnable {
            val transition = TransitionDrawable(
                arrayOf<Drawable>(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.osnova_theme_skins_BackgroundHighlight
                        )
                    ),
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            when {
                                data.comment.isPinned == true -> R.color.osnova_theme_skins_BackgroundHighlight
                                data.comment.donate?.count ?: 0 > 0 -> R.color.osnova_theme_skins_DonateHighlightBackground
                                else -> if (isDeletedOrHighlighted()) {
                                    R.color.osnova_theme_skins_BgContentDefault
                                } else R.color.osnova_theme_skins_BgContentDefault
                            }
                        )
                    )
                )
            )
            binding.root.background = context.transitionBackground(transition)
            transition.isCrossFadeEnabled = true
            transition.startTransition(animateTime)
        }

        /**
         * Builds the lookup key shared by the constructor and findBlockView; for example, type
         * "image" at index 2 gives "tag-image-2". The index keeps two attaches of the same type
         * apart.
         */
        private fun tag(type: String?, pos: Int): String {
            return "tag-$type-$pos"
        }

        init {
            // Makes the holder reachable from its item view through the view tag.
            itemView.tag = this
            binding.apply {
                // At most three indent lines: level 1 shows one, level 2 shows two, and level 3 or
                // deeper shows all three. The top and bottom spacers appear only for level 0.
                levelLine1.visibility = if (level > 0) View.VISIBLE else View.GONE
                levelLine2.visibility = if (level > 1) View.VISIBLE else View.GONE
                levelLine3.visibility = if (level > 2) View.VISIBLE else View.GONE
                donateBadge.visibility = if (donate) View.VISIBLE else View.GONE
                donateTopDivider.visibility = if (donate) View.VISIBLE else View.GONE
                donateBottomDivider.visibility = if (donate) View.VISIBLE else View.GONE
                topSpaceView.visibility = if (level == 0) View.VISIBLE else View.GONE
                bottomSpaceView.visibility = if (level == 0) View.VISIBLE else View.GONE
            }

            binding.mediaLayout.apply {
                // Clears any existing children before one view per attach is added, and hides the
                // container when there are no attaches.
                removeAllViews()
                visibility = if (attaches.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Get needed image width
            val addMargin = when {
                level == 1 -> 17.dpToPx(context)
                level == 2 -> 34.dpToPx(context)
                level >= 3 -> 51.dpToPx(context)
                else -> 0
            }

            // Width available to media: display width minus app_margin on both sides minus the
            // indent. For example, a 1080 px display with an app_margin of 48 px and a level-2
            // comment at density 3 gives 1080 - 96 - 102 = 882 px.
            val screenWidth = context.resources.displayMetrics.widthPixels
                .minus(itemView.resources.getDimension(R.dimen.app_margin).toInt().times(2))
                .minus(addMargin)

            // One params object shared by every link, social and universalbox view in this holder:
            // full width, wrapped height and a 10 dp top margin.
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dpToPx(context)
            }

            // Fallback height limit of two thirds of the display height, for example 1600 px on a
            // 2400 px display. It is passed to fitHeight together with the width limit.
            val heightIfNoSizesProvided =
                (context.resources.displayMetrics.heightPixels / 1.5f).toInt()

            // Only the listed types get a view, so bindBlocks finds nothing for any other attach
            // type. The view class chosen in each case must match the as? cast in the same
            // bindBlocks branch, or that attach stays empty.
            attaches.forEachIndexed { index, block ->
                when (block.type) {
                    "link" -> {
                        LinkBlockView(context).apply {
                            tag = tag(block.type, index)
                            binding.mediaLayout.addView(this, layoutParams)
                        }
                    }
                    "image" -> {
                        // The height comes from fitHeight, using the thumb size and both limits.
                        // fitWidth then gives the width for that height, and the view is centred
                        // horizontally with a 10 dp top margin.
                        val height = fitHeight(
                            block.thumb?.width,
                            block.thumb?.height,
                            maxWidth = screenWidth,
                            maxHeight = heightIfNoSizesProvided
                        )
                        val width = fitWidth(block.thumb?.width, block.thumb?.height, height)
                        // Thumbs whose type LeonardoOsnova reports as video get a VideoView, and
                        // all others get a PhotoView. bindBlocks repeats the same test, so both
                        // sides agree on the class.
                        if (LeonardoOsnova.isVideoType(block.thumb?.type)) {
                            VideoView(context).apply {
                                tag = tag(block.type, index)
                                val params = LinearLayoutCompat.LayoutParams(width, height).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = 10.dpToPx(context)
                                }
                                this.layoutParams = params
                                binding.mediaLayout.addView(this)
                            }
                        } else {
                            PhotoView(context).apply {
                                tag = tag(block.type, index)
                                val params = LinearLayoutCompat.LayoutParams(width, height).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = 10.dpToPx(context)
                                }
                                this.layoutParams = params
                                binding.mediaLayout.addView(this)
                            }
                        }
                    }
                    "video" -> {
                        val height = fitHeight(
                            block.video?.thumb?.width,
                            block.video?.thumb?.height,
                            maxWidth = screenWidth,
                            maxHeight = heightIfNoSizesProvided
                        )
                        val width = fitWidth(
                            block.video?.thumb?.width,
                            block.video?.thumb?.height,
                            height
                        )
                        // A non-empty external service name selects a PhotoView preview. Otherwise
                        // the attach is treated as a video file in a VideoView, whose media is set
                        // here and set again in bindBlocks.
                        if (block.video?.extService?.name?.isNotEmpty() == true) {
                            // External service video
                            PhotoView(context).apply {
                                tag = tag(block.type, index)
                                val params = LinearLayoutCompat.LayoutParams(width, height).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = 10.dpToPx(context)
                                }
                                this.layoutParams = params
                                binding.mediaLayout.addView(this)
                            }
                        } else {
                            // Video File
                            VideoView(context).apply {
                                tag = tag(block.type, index)
                                val params = LinearLayoutCompat.LayoutParams(width, height).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = 10.dpToPx(context)
                                }
                                this.layoutParams = params
                                setMedia(MediaItem.fromVideo(block.uid, block.video))
                                binding.mediaLayout.addView(this)
                            }
                        }
                    }
                    "tweet", "telegram" -> {
                        // The social block receives the computed media width when it is created.
                        SocialBlockView(context, screenWidth, true).apply {
                            tag = tag(block.type, index)
                            binding.mediaLayout.addView(this, layoutParams)
                        }
                    }
                    "movie" -> {
                        // Sized like the video case, but from the movie thumb; the media is set
                        // here and again in bindBlocks.
                        val height = fitHeight(
                            block.movie?.thumb?.width,
                            block.movie?.thumb?.height,
                            maxWidth = screenWidth,
                            maxHeight = heightIfNoSizesProvided
                        )
                        val width = fitWidth(
                            block.movie?.thumb?.width,
                            block.movie?.thumb?.height,
                            height
                        )
                        VideoView(context).apply {
                            tag = tag(block.type, index)
                            val params = LinearLayoutCompat.LayoutParams(width, height).apply {
                                gravity = Gravity.CENTER_HORIZONTAL
                                topMargin = 10.dpToPx(context)
                            }
                            this.layoutParams = params
                            setMedia(MediaItem.fromMovie(block.uid, block.movie))
                            binding.mediaLayout.addView(this)
                        }
                    }
                    "universalbox" -> {
                        LinkBlockView(context).apply {
                            tag = tag(block.type, index)
                            binding.mediaLayout.addView(this, layoutParams)
                        }
                    }
                }

            }
        }

        /**
         * Loads the avatar with the circle transform at 24 by 24; a null URL is passed straight to
         * load.
         */
        fun bindAvatar(url: String?) {
            binding.avatar.load(AvatarView.Transform.CIRCLE, url, 24, 24)
        }

        /**
         * Walks the attaches in the same order as the constructor, so each index finds the view
         * made for it. The list should be the one the holder was built from, since otherwise tags
         * miss and the casts skip those entries. Inside each branch, the !! on block.type cannot
         * fail because the type has just matched a literal.
         */
        fun bindBlocks(attaches: List<DBAttach>) {
            if (attaches.isEmpty()) return

            attaches.forEachIndexed { index, block ->
                when (block.type) {
                    "link" -> {
                        (findBlockView<View>(block.type!!, index) as? LinkBlockView)?.apply {
                            // Mention taps and link long presses from the block go to the creator
                            // item's listener.
                            setListener(object : LinkBlockView.Listener {
                                override fun onMentionClick(url: String) {
                                    listener?.onMentionClick(url)
                                }

                                override fun onLinkLongClick(url: String) {
                                    listener?.onLinkLongClick(url)
                                }
                            })
                            setData(LinkBlockView.Data(link = block.link))
                        }
                    }
                    "image" -> {
                        if (LeonardoOsnova.isVideoType(block.thumb?.type)) {
                            (findBlockView<View>(block.type!!, index) as? VideoView)?.apply {
                                // Touch and long press are enabled on every bind. The long-press
                                // listener is the creator item's current value, which may be null.
                                setTouchEnabled(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromImage(block.uid, block.thumb))
                            }
                        } else {
                            (findBlockView<View>(block.type!!, index) as? PhotoView)?.apply {
                                setTouchEnable(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromImage(block.uid, block.thumb))
                            }
                        }
                    }
                    "video" -> {
                        if (block.video?.extService?.name?.isNotEmpty() == true) {
                            // External service video
                            (findBlockView<View>(block.type!!, index) as? PhotoView)?.apply {
                                setTouchEnable(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromVideo(block.uid, block.video))
                            }
                        } else {
                            // Video File
                            (findBlockView<View>(block.type!!, index) as? VideoView)?.apply {
                                setTouchEnabled(true)
                                setLongClickListener(mediaLongClickListener)
                                setMedia(MediaItem.fromVideo(block.uid, block.video))
                            }
                        }
                    }
                    "tweet", "telegram" -> {
                        (findBlockView<View>(block.type!!, index) as? SocialBlockView)?.apply {
                            // Link taps inside the social block go to onLinkClick. The block also
                            // gets the creator's mediaLongClickListener, and its data is built by
                            // SocialBlockView.Data.create using this item's Gson.
                            setMarkdownDelegateClickListener(object :
                                OsnovaTextView.MarkdownDelegateClickListener {
                                override fun onLinkClick(link: String?, type: OsnovaTextView.LinkType) {
                                    listener?.onLinkClick(link, type)
                                }
                            })
                            mediaLongClickListener = this@CommentListItem.mediaLongClickListener
                            setData(
                                SocialBlockView.Data.create(
                                    block.type, block.socialData, gson
                                )
                            )
                        }
                    }
                    "movie" -> {
                        // Media Movie
                        (findBlockView<View>(block.type!!, index) as? VideoView)?.apply {
                            setTouchEnabled(true)
                            setLongClickListener(mediaLongClickListener)
                            setMedia(MediaItem.fromMovie(block.uid, block.movie))
                        }
                    }
                    "universalbox" -> {
                        (findBlockView<View>(block.type!!, index) as? LinkBlockView)?.apply {
                            setListener(object : LinkBlockView.Listener {
                                override fun onMentionClick(url: String) {
                                    listener?.onMentionClick(url)
                                }

                                override fun onLinkLongClick(url: String) {
                                    listener?.onLinkLongClick(url)
                                }
                            })
                            setData(LinkBlockView.Data(link = block.link))
                        }
                    }
                }
            }
        }

        /**
         * Sets the amount text and badge handler only for a positive count; for 0 or less, the
         * text and handler stay as they were, and the badge visibility was already decided in the
         * constructor. A tap less than 5000 ms after the last accepted one is dropped: if a tap is
         * accepted at 10000 ms, a tap at 14000 is ignored and one at 15000 is accepted.
         */
        fun bindDonate(count: Int) {
            if (count > 0) {
                binding.donateText.text = "$count ${context.getString(R.string.ruble)}"
                binding.donateBadge.setOnClickListener {
                    val clickTime = SystemClock.elapsedRealtime()
                    if (clickTime - lastClickTime < 5000L) {
                        return@setOnClickListener
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    listener?.onDonateClick()
                }
            }
        }

        /**
         * Returns early when the icon already shows the wanted state, so repeated calls do not
         * animate again. With animation, showing sets the icon visible at scale 0 when the 200 ms
         * overshoot animation starts and grows it to 1. Hiding shrinks it to 0 and only then sets
         * it GONE and resets the scale to 1, so a later plain show appears at full size. Without
         * animation, only the visibility changes.
         */
        fun bindEdited(edited: Boolean, animate: Boolean) {
            if (binding.editIcon.visibility == View.VISIBLE && edited) return
            if (binding.editIcon.visibility == View.GONE && !edited) return
            if (animate) {
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.editIcon,
                    PropertyValuesHolder.ofFloat(
                        ImageView.SCALE_X,
                        if (edited) 0f else 1f,
                        if (edited) 1f else 0f
                    ),
                    PropertyValuesHolder.ofFloat(
                        ImageView.SCALE_Y,
                        if (edited) 0f else 1f,
                        if (edited) 1f else 0f
                    )
                ).apply {
                    duration = 200
                    interpolator = OvershootInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            if (edited) {
                                binding.editIcon.scaleX = 0f
                                binding.editIcon.scaleY = 0f
                                binding.editIcon.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!edited) {
                                binding.editIcon.scaleX = 1f
                                binding.editIcon.scaleY = 1f
                                binding.editIcon.visibility = View.GONE
                            }
                        }

                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }.start()
            } else {
                binding.editIcon.visibility = if (edited) View.VISIBLE else View.GONE
            }
        }

        /**
         * An enabled row starts a reply on tap; a disabled row gets no tap listener and is not
         * clickable. A long press reports parentId, or the comment's own id when parentId is -1:
         * parentId 7 reports 7, while parentId -1 with id 42 reports 42. On a disabled row the
         * long-press handler returns false, leaving the event unconsumed.
         */
        fun bindItemView(comment: CommentPOJO, parentId: Int, id: Int, disabled: Boolean) {
            itemView.isClickable = !disabled
            if (!disabled) {
                binding.root.setOnClickListener { listener?.onReply(comment) }
            } else {
                binding.root.setOnClickListener(null)
            }
            binding.root.setOnLongClickListener {
                if (disabled) return@setOnLongClickListener false
                listener?.onItemLongClick(if (parentId == -1) id else parentId)
                true
            }
        }

        /**
         * The post author gets a rounded indicator background with 4 dp horizontal padding;
         * otherwise the background and horizontal padding are cleared, and the vertical padding is
         * kept. Verified names get the verification icon at the end, and resource 0 removes it.
         */
        fun bindName(name: String?, verified: Boolean, isPostAuthor: Boolean) {
            binding.name.apply {
                text = name.toString()
                background = if (isPostAuthor) {
                    DrawableHelper.shapeBuilder(context)
                        .solidColor(R.color.osnova_theme_skins_CommentAuthorIndicator)
                        .strokeWidth(0)
                        .cornerRadius(4)
                        .build()
                } else {
                    null
                }
                setEndDrawableRes(if (verified) R.drawable.osnova_theme_ic_verification else 0)
                setPadding(
                    if (isPostAuthor) 4.dpToPx(context) else 0,
                    paddingTop,
                    if (isPostAuthor) 4.dpToPx(context) else 0,
                    paddingBottom
                )
            }
        }

        fun bindOnlineStatus(isOnline: Boolean) {
            binding.avatar.setOnline(isOnline, false)
        }

        /**
         * Same early return and scale animation as bindEdited, applied to the pin icon, plus a
         * background refresh. With animation the background is redrawn when the animation ends,
         * and without it right away. The refresh uses the given pinned flag along with the creator
         * item's highlight, donate and disabled state.
         */
        fun bindPinned(pinned: Boolean, animate: Boolean) {
            if (binding.pinIcon.visibility == View.VISIBLE && pinned) return
            if (binding.pinIcon.visibility == View.GONE && !pinned) return
            if (animate) {
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.pinIcon,
                    PropertyValuesHolder.ofFloat(
                        ImageView.SCALE_X,
                        if (pinned) 0f else 1f,
                        if (pinned) 1f else 0f
                    ),
                    PropertyValuesHolder.ofFloat(
                        ImageView.SCALE_Y,
                        if (pinned) 0f else 1f,
                        if (pinned) 1f else 0f
                    )
                ).apply {
                    duration = 200
                    interpolator = OvershootInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            if (pinned) {
                                binding.pinIcon.scaleX = 0f
                                binding.pinIcon.scaleY = 0f
                                binding.pinIcon.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!pinned) {
                                binding.pinIcon.scaleX = 1f
                                binding.pinIcon.scaleY = 1f
                                binding.pinIcon.visibility = View.GONE
                            }
                            setBackground(
                                data.isHighlighted,
                                data.comment.donate?.count ?: 0 > 0,
                                isDeletedOrHighlighted(),
                                pinned
                            )
                        }

                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }.start()
            } else {
                binding.pinIcon.visibility = if (pinned) View.VISIBLE else View.GONE
                setBackground(
                    data.isHighlighted,
                    (data.comment.donate?.count ?: 0) > 0,
                    isDeletedOrHighlighted(),
                    pinned
                )
            }
        }

        /**
         * The text follows the likes argument. The hidden check for the colour also reads the
         * likes argument. A sum of zero or a hidden rating gives the secondary colour, a
         * positive sum the positive colour, and anything else, including a null sum, the negative
         * colour.
         */
        fun bindRating(likes: Embeds.CommentLikes?, animate: Boolean) {
            val isHiddenRating = likes?.isHidden == true
            val likedRatingText = if (isHiddenRating) {
                itemView.context.getString(R.string.widget_footer_entry_rating_hided)
            } else {
                likes?.summ.toString()
            }
            when {
                likes?.summ == 0 || likes?.isHidden == true -> {
                    binding.ratingText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.osnova_theme_skins_TextSecondaryDefault
                        )
                    )
                }
                (likes?.summ ?: 0) > 0 -> {
                    binding.ratingText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.osnova_theme_skins_ButtonPrimaryPositive
                        )
                    )
                }
                else -> {
                    binding.ratingText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.osnova_theme_skins_ButtonPrimaryNegative
                        )
                    )
                }
            }
            binding.ratingText.typeface = TypeFaceHelper.getTypeface(
                context,
                "Roboto-Medium.ttf"
            )
            // Payload updates pass animate as true and full binds pass false, so only incremental
            // rating changes animate the text.
            binding.ratingText.setRatingText(
                text = likedRatingText,
                animate = animate
            )
            // isLiked 1 gives a filled up icon and a pressable down icon, -1 gives the reverse,
            // and 0 gives two pressable icons. Any other value, including null, leaves both icons
            // as they were.
            when (likes?.isLiked) {
                1 -> {
                    binding.ratingUp.setImageDrawable(
                        DrawableHelper.tintedDrawable(
                            context = context,
                            drawableRes = R.drawable.osnova_theme_ic_rating_up,
                            colorRes = R.color.osnova_theme_skins_ButtonPrimaryPositive
                        )
                    )
                    binding.ratingDown.setImageDrawable(
                        DrawableHelper.stateListBuilder()
                            .normal(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_down)
                                    .color(R.color.osnova_theme_skins_ButtonPrimaryNegative)
                            )
                            .pressed(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_down)
                                    .color(R.color.osnova_theme_skins_RatingNormal)
                            )
                            .build()
                    )
                }
                0 -> {
                    binding.ratingUp.setImageDrawable(
                        DrawableHelper.stateListBuilder()
                            .normal(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_up)
                                    .color(R.color.osnova_theme_skins_ButtonPrimaryPositive)
                            )
                            .pressed(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_up)
                                    .color(R.color.osnova_theme_skins_RatingNormal)
                            )
                            .build()
                    )
                    binding.ratingDown.setImageDrawable(
                        DrawableHelper.stateListBuilder()
                            .normal(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_down)
                                    .color(R.color.osnova_theme_skins_ButtonPrimaryNegative)
                            )
                            .pressed(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_down)
                                    .color(R.color.osnova_theme_skins_RatingNormal)
                            )
                            .build()
                    )
                }
                -1 -> {
                    binding.ratingUp.setImageDrawable(
                        DrawableHelper.stateListBuilder()
                            .normal(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_up)
                                    .color(R.color.osnova_theme_skins_ButtonPrimaryPositive)
                            )
                            .pressed(
                                SelectorDrawable.DrawableState
                                    .from(context)
                                    .drawable(R.drawable.osnova_theme_ic_rating_up)
                                    .color(R.color.osnova_theme_skins_RatingNormal)
                            )
                            .build()
                    )
                    binding.ratingDown.setImageDrawable(
                        DrawableHelper.tintedDrawable(
                            context = context,
                            drawableRes = R.drawable.osnova_theme_ic_rating_down,
                            colorRes = R.color.osnova_theme_skins_ButtonPrimaryNegative
                        )
                    )
                }
            }
        }

        /**
         * Disabled buttons become unclickable and keep whatever listeners they already had.
         * Enabled buttons get listeners that play long-press haptic feedback and then rate with 1
         * for up and -1 for down; setting a click listener also makes a view clickable again.
         */
        fun bindRatingButtons(disabled: Boolean, comment: CommentPOJO) {
            binding.ratingUp.isClickable = !disabled
            binding.ratingDown.isClickable = !disabled
            if (disabled) return
            binding.ratingUp.setOnClickListener {
                it.isHapticFeedbackEnabled = true
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                listener?.onRate(comment, 1)
            }

            binding.ratingDown.setOnClickListener {
                it.isHapticFeedbackEnabled = true
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                listener?.onRate(comment, -1)
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the rating block's space in the layout.
         */
        fun bindRatingLayout(isPinned: Boolean) {
            binding.ratingLayout.visibility = when {
                isPinned -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }

        /**
         * A disabled button only loses clickability and keeps any earlier listener. An enabled
         * button's tap passes the comment id to onReplyClick.
         */
        fun bindReplyButton(disabled: Boolean, id: Int) {
            binding.replyButton.isClickable = !disabled
            if (disabled) return
            binding.replyButton.setOnClickListener {
                listener?.onReplyClick(id)
            }
        }

        /**
         * The text is always set, but the view shows only when the reply count is non-null and
         * non-zero and the name is non-empty.
         */
        fun bindReplyName(replyName: String?, replyCount: Int?) {
            binding.replyName.apply {
                text = replyName
                visibility = when {
                    replyCount == null || replyCount == 0 -> View.GONE
                    replyName.isNullOrEmpty() -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }

        /**
         * Visibility follows pinned alone and clickability follows disabled. bindViewHolder passes
         * pinned only when the comment is both pinned and top.
         */
        fun bindScrollPinnedCommentButton(pinned: Boolean, disabled: Boolean, commentId: Int) {
            binding.moveCommentButton.visibility = if (pinned) View.VISIBLE else View.GONE
            binding.moveCommentButton.isClickable = !disabled
            if (disabled) return
            binding.moveCommentButton.setOnClickListener {
                listener?.onScrollToComment(commentId)
            }
        }

        /**
         * Null or empty text hides the view and skips all setup. Otherwise each call sets six
         * markdown tags, all in the link colour, before the markdown is rendered and the quote
         * spans are applied. It then routes link taps to onLinkClick and makes the view visible.
         */
        fun bindText(text: String?) {
            if (text.isNullOrEmpty()) {
                binding.text.visibility = View.GONE
                return
            }

            binding.text.apply {
                setNativeSelectable(false)
                setTextSize(COMPLEX_UNIT_SP, 16f)
                lineHeight = 22.dpToPx(context)
                setMarkdownTags(
                    arrayOf<MarkdownTag>(
                        LinkTag(
                            color = ContextCompat.getColor(
                                context,
                                R.color.osnova_theme_skins_TextPrimaryLink
                            )
                        ),
                        Link2Tag(
                            color = ContextCompat.getColor(
                                context,
                                R.color.osnova_theme_skins_TextPrimaryLink
                            )
                        ),
                        HashTag(
                            color = ContextCompat.getColor(
                                context,
                                R.color.osnova_theme_skins_TextPrimaryLink
                            )
                        ),
                        MentionTag(
                            context = context,
                            color = ContextCompat.getColor(
                                context,
                                R.color.osnova_theme_skins_TextPrimaryLink
                            )
                        ),
                        WebLinkTag(
                            color = ContextCompat.getColor(
                                context,
                                R.color.osnova_theme_skins_TextPrimaryLink
                            )
                        ),
                        EmailTag(
                            color = ContextCompat.getColor(
                                context,
                                R.color.osnova_theme_skins_TextPrimaryLink
                            )
                        )
                    )
                )
                setMarkdown(text, true)
                applyQuoteSpans()
                setMarkdownDelegateClickListener(object : OsnovaTextView.MarkdownDelegateClickListener {
                    override fun onLinkClick(link: String?, type: OsnovaTextView.LinkType) {
                        listener?.onLinkClick(link, type)
                    }
                })
                visibility = View.VISIBLE
            }
        }

        /**
         * Relative time from DateHelper; bindViewHolder passes 0 when the creation time is
         * missing.
         */
        fun bindTime(time: Long) {
            binding.time.text = DateHelper(context).formatTimeAgo(time)
        }

        /**
         * Builds a new list of the direct VideoView children of mediaLayout, in layout order;
         * photos, link blocks and social blocks are never included.
         */
        override fun getPlayableViews(): MutableList<Playable> {
            val result = ArrayList<Playable>()
            binding.mediaLayout.forEach {
                if (it is VideoView) result.add(it)
            }
            return result
        }

        /**
         * Only the first video is measured, started or stopped here. With no video views, this
         * returns null and the start and stop calls do nothing.
         */
        override fun getPercentHeightOnScreen(): Int? {
            return this.playableViews.firstOrNull()?.percentHeightOnScreen
        }

        override fun startPlayback() {
            this.playableViews.firstOrNull()?.startPlayback()
        }

        override fun stopPlayback() {
            this.playableViews.firstOrNull()?.stopPlayback()
        }

        /**
         * Paints the highlight immediately and schedules the fade 500 ms later, then clears the
         * flag at once. The fade target reads the pinned and donate state, not this flag, so
         * clearing it does not change the fade. A later setBackground call that reads the flag no
         * longer paints the highlight.
         */
        fun highlightComment() {
            data.isHighlighted = true
            setBackground(
                data.isHighlighted,
                (data.comment.donate?.count ?: 0) > 0,
                isDeletedOrHighlighted(),
                data.comment.isPinned == true
            )
            startHighlightAnimation(500)

            // Reset the highlighted flag after the animation is scheduled
            data.isHighlighted = false
        }

        /**
         * Precedence is selected or pinned first (highlight colour), then donated (donate colour),
         * then disabled and then everything else, both with the default content colour. For
         * example, a donated pinned comment gets the highlight colour, and a deleted donated
         * comment gets the donate colour.
         */
        fun setBackground(selected: Boolean, donated: Boolean, disabled: Boolean, pinned: Boolean) {
            binding.root.background = when {
                selected || pinned -> {
                    context.colorBackground(R.color.osnova_theme_skins_BackgroundHighlight)
                }
                donated -> {
                    context.colorBackground(
                        R.color.osnova_theme_skins_DonateHighlightBackground
                    )
                }
                disabled -> {
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.osnova_theme_skins_BgContentDefault
                        )
                    )
                }
                else -> {
                    context.colorBackground(R.color.osnova_theme_skins_BgContentDefault)
                }
            }
        }
    }

    /**
     * Bundle keys shared by getChangePayload, which writes them, and bindPayloads, which reads
     * them; both sides must use the same constants.
     */
    companion object {
        const val PAYLOAD_LIKES = "payload_likes"
        const val PAYLOAD_HIGHLIGHTS = "payload_highlights"
        const val PAYLOAD_PIN = "payload_pin"
        const val PAYLOAD_EDIT = "payload_edit"
        const val PAYLOAD_TEXT_MD = "payload_text_md"
    }
}
