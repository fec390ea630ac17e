/*
 * Renders one chat message as a RecyclerView row: author avatar and name, reply preview, formatted
 * text, status icon, selection circle and a column of attachment blocks. During onBind,
 * bindAttaches first builds empty block views tagged with their type and list index, and
 * setBlocksData then finds the same views by those tags to fill them, so both passes must number
 * blocks the same way. Tap and long-tap handlers send retry, menu, reply, copy, remove and
 * selection actions to the Listener, and write the selection result back into the shared Data.
 * getChangePayloads compares selection mode, selection and status so that handlePayloads can
 * update just those parts without a full rebind. The holder delegates playback to its first
 * video-type child.
 */
package ru.galnelio.osnova.view.listitem

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations

import java.util.ArrayList
import java.util.Objects

import kotlin.collections.firstOrNull

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.scaleSize
import ru.galnelio.core_utils.view.scaleWithLimit
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemChatMessageBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.pojo.MessengerMessagePOJO
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.SocialBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.VideoView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.setFormattedText

/**
 * Holds one message's Data plus the listeners used when binding; equality and hashing depend on
 * data alone, while uid is built separately for the differ.
 */
class ChatMessageListItem : ListItem {

    /**
     * Combines the message id's hash with a hash of the four flags bindAttaches uses to show or
     * hide sections (name, avatar, media present, reply present), so a change in any of them gives
     * a different uid value; the third argument is one constant shared by every instance of this
     * class.
     */
    override val uid: AdapterUid
        get() {
            // A null message or messageId falls back to 0, so all such items share this first
            // part.
            val messageIdHash: Long = this.data.message?.messageId?.hashCode()?.toLong() ?: 0
            return AdapterUid(
                messageIdHash, Objects.hash(
                    this.data.isNameEnabled, this.data.isAvatarEnabled,
                    !this.data.message?.media.isNullOrEmpty(), this.data.message?.replyTo != null
                ).toLong(), -1533536327
            )
        }

    /**
     * Must be assigned before uid, onBind, equals, hashCode or getChangePayloads runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var data: Data
    /**
     * May be null; every call through it in this file is guarded, so actions that need it are
     * skipped, while copying text still reaches the clipboard.
     */
    var listener: Listener? = null
    /**
     * Handed to every media and social block view in setBlocksData; it is read at bind time, so a
     * later change reaches existing views only on the next bind.
     */
    var mediaLongClickListener: MediaLongClickListener? = null

    /**
     * isSelected is the only var: the click callbacks overwrite it in place, which also changes
     * this item's equals and hashCode, since the data class generates both from all six fields.
     */
    data class Data(
        val message: MessengerMessagePOJO? = null,
        var isSelected: Boolean = false,
        val isSelectEnabled: Boolean = false,
        val isAvatarEnabled: Boolean = true,
        val isNameEnabled: Boolean = true,
        val isStatusEnabled: Boolean = true
    ) {
        /**
         * Lists all six fields in the same form as the generated data-class text.
         */
        override fun toString(): String {
            return "Data(message=$message, isSelected=$isSelected, " +
                "isSelectEnabled=$isSelectEnabled, " +
                "isAvatarEnabled=$isAvatarEnabled, " +
                "isNameEnabled=$isNameEnabled, " +
                "isStatusEnabled=$isStatusEnabled)"
        }
    }

    /**
     * Reply and remove are only called with a non-empty message id; retry-send gets the id without
     * that check.
     */
    interface Listener {
        fun onLinkClick(url: String?)
        fun onLinkLongClick(url: String?)
        fun onHyperlinkLongClick(link: Hyperlink)
        fun onMessageReply(messageId: String)
        fun onMessageRetrySend(messageId: String)
        fun onMessageRemove(messageId: String)

        // Toggles the message in the selection; the callback receives the new selected state
        fun onMessageSelect(message: MessengerMessagePOJO, isSelected: Boolean, onSelectChanged: (Boolean) -> Unit)

        // Starts the selection mode with this message
        fun onMessageLongClick(message: MessengerMessagePOJO, onSelectChanged: (Boolean) -> Unit)
        /**
         * Gets a string resource to show; here it is only used to confirm a copy to the clipboard.
         */
        fun onShowMessage(stringRes: Int)
    }

    /**
     * Inner, so it reads mediaLongClickListener from the item whose createViewHolder built it.
     */
    inner class ViewHolder(
        val binding: ListitemChatMessageBinding
    ) : PlayableViewHolder(binding.root) {
        /**
         * Created on the first plain tap and reused for every later menu on this holder.
         */
        private var osnovaMenu: OsnovaMenu? = null

        init {
            // Lets code that holds only the row view get back to this holder.
            itemView.tag = this@ViewHolder
        }

        /**
         * For example, tag("video", 2) returns "tag-video-2"; bindAttaches and setBlocksData must
         * both build tags through this method.
         */
        private fun tag(key: String, position: Int): String {
            return "tag-$key-$position"
        }

        /**
         * Searches mediaLayout and its descendants; returns null when bindAttaches made no view
         * for that type and index.
         */
        private fun findBlockView(key: String, position: Int): View? {
            return binding.mediaLayout.findViewWithTag(tag(key, position))
        }

        /**
         * Rebuilds mediaLayout from scratch, creating one empty, correctly sized view per
         * recognised block type and setting the avatar, name and reply visibility; setBlocksData
         * fills the views afterwards. Blocks with a null or unknown type get no view but still use
         * up an index.
         */
        fun bindAttaches(isAvatarEnabled: Boolean, isNameEnabled: Boolean, isRepliedMessage: Boolean, blocks: List<DBAttach>?) {
            val ctx = binding.root.context
            val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Twice the block margin dimension, already in pixels, which is part of the width
            // taken from the screen below.
            val padding = (itemView.resources.getDimension(R.dimen.chat_message_block_margin) * 2).toInt()
            val avatarSizePx = 36.dp(ctx)
            binding.avatar.visibility = if (isAvatarEnabled) View.VISIBLE else View.GONE
            binding.userNameLayout.visibility = if (isNameEnabled) View.VISIBLE else View.GONE
            binding.replyBlock.visibility = if (isRepliedMessage) View.VISIBLE else View.GONE

            // Removing old children first keeps a recycled holder from showing the previous
            // message's blocks and makes tag lookups unambiguous.
            binding.mediaLayout.removeAllViews()
            binding.mediaLayout.visibility = if (blocks.isNullOrEmpty()) View.GONE else View.VISIBLE

            params.topMargin = 10.dp(ctx)
            // Screen width minus twice the margin, the 36dp avatar and another 10dp. At density 3
            // on a 1080px screen with an 8dp margin: 1080 - (48 + 108 + 30) = 894px.
            val blockSizePx = ctx.resources.displayMetrics.widthPixels -
                (padding + avatarSizePx + (10.dp(ctx)))
            // Counts every block, including skipped ones, to match the forEachIndexed positions in
            // setBlocksData; for [image, null-type, video] the tags are tag-image-0 and
            // tag-video-2.
            var index = 0
            blocks?.forEach { block ->
                val type = block.type
                if (type != null) {
                    when (type) {
                        "tweet", "telegram" -> {
                            // Tweets and telegram posts share SocialBlockView; only socialType
                            // differs, and displayWidth passes the computed block width.
                            val view = SocialBlockView(ctx)
                            view.tag = tag(type, index)
                            view.elementsClickable = true
                            view.displayWidth = blockSizePx
                            view.socialType = if (type == "tweet") SocialBlockView.Type.TWEET else SocialBlockView.Type.TELEGRAM
                            binding.mediaLayout.addView(view, params)
                        }
                        "link", "universalbox" -> {
                            val view = LinkBlockView(ctx)
                            view.tag = tag(type, index)
                            binding.mediaLayout.addView(view, params)
                        }
                        "image" -> {
                            // Height comes from the thumb size fitted to blockSizePx and capped at
                            // the screen height divided by 1.5, for example 1600px on a 2400px
                            // screen; scaleSize then derives the width that matches that height.
                            val imageHeight = scaleWithLimit(
                                block.thumb?.width,
                                block.thumb?.height,
                                blockSizePx,
                                (ctx.resources.displayMetrics.heightPixels / 1.5f).toInt()
                            )
                            val imageWidth = scaleSize(
                                block.thumb?.width,
                                block.thumb?.height,
                                imageHeight
                            )
                            // GIF thumbs get a VideoView instead of a PhotoView, so
                            // getPlayableViews counts them too; setBlocksData repeats this check
                            // to pick the matching cast.
                            if (block.thumb?.type == "gif") {
                                val gifView = VideoView(ctx)
                                gifView.tag = tag(type, index)
                                // Each media view gets its own params with the computed size,
                                // centred horizontally with the same 10dp top gap as the other
                                // blocks.
                                val imageParams = LinearLayoutCompat.LayoutParams(imageWidth, imageHeight)
                                imageParams.gravity = Gravity.CENTER_HORIZONTAL
                                imageParams.topMargin = 10.dp(gifView.context)
                                gifView.layoutParams = imageParams
                                binding.mediaLayout.addView(gifView)
                            } else {
                                val imageView = PhotoView(ctx)
                                imageView.tag = tag(type, index)
                                val imageParams = LinearLayoutCompat.LayoutParams(imageWidth, imageHeight)
                                imageParams.gravity = Gravity.CENTER_HORIZONTAL
                                imageParams.topMargin = 10.dp(imageView.context)
                                imageView.layoutParams = imageParams
                                binding.mediaLayout.addView(imageView)
                            }
                        }
                        "video" -> {
                            // Same sizing rule as images, but taken from the nested video thumb.
                            val screenHeight = ctx.resources.displayMetrics.heightPixels / 1.5f
                            val videoHeight = scaleWithLimit(
                                block.video?.thumb?.width,
                                block.video?.thumb?.height,
                                blockSizePx, screenHeight.toInt()
                            )
                            val videoWidth = scaleSize(
                                block.video?.thumb?.width,
                                block.video?.thumb?.height,
                                videoHeight
                            )
                            val videoViewHolder = VideoView(ctx)
                            videoViewHolder.tag = tag(type, index)
                            val videoViewParams = LinearLayoutCompat.LayoutParams(videoWidth, videoHeight)
                            videoViewParams.gravity = Gravity.CENTER_HORIZONTAL
                            videoViewParams.topMargin = 10.dp(videoViewHolder.context)
                            videoViewHolder.layoutParams = videoViewParams
                            binding.mediaLayout.addView(videoViewHolder)
                        }
                        "movie" -> {
                            // movie blocks take their size from the block's own thumb, not from a
                            // nested video thumb.
                            val screenHeight = ctx.resources.displayMetrics.heightPixels / 1.5f
                            val videoHeight = scaleWithLimit(
                                block.thumb?.width,
                                block.thumb?.height, blockSizePx, screenHeight.toInt()
                            )
                            val videoWidth = scaleSize(
                                block.thumb?.width,
                                block.thumb?.height, videoHeight
                            )
                            val video = VideoView(ctx)
                            video.tag = tag(type, index)
                            val videoParams = LinearLayoutCompat.LayoutParams(videoWidth, videoHeight)
                            videoParams.gravity = Gravity.CENTER_HORIZONTAL
                            videoParams.topMargin = 10.dp(video.context)
                            video.layoutParams = videoParams
                            binding.mediaLayout.addView(video)
                        }
                        else -> {}
                    }
                }
                // Incremented outside the null check so that null-type blocks also move the index.
                index++
            }
        }

        /**
         * Second pass after bindAttaches: for each block it finds the view tagged with the same
         * type and index and fills it. A null type, a missing view or a view of another class
         * skips that block instead of failing. Link and hyperlink callbacks go to the listener
         * parameter, not to the item's field.
         */
        fun setBlocksData(blocks: List<DBAttach>?, listener: Listener? = null) {
            blocks?.forEachIndexed { position, dbAttach ->
                val type = dbAttach.type ?: return@forEachIndexed
                when (type) {
                    "tweet" -> {
                        // tweet and telegram are handled the same way; listeners are set before
                        // the social payload is checked, so a block without that payload keeps its
                        // listeners but gets no data.
                        val view = findBlockView(type, position) as? SocialBlockView ?: return@forEachIndexed
                        view.onHyperlinkLongClickListener = OnHyperlinkLongClickListener { link -> listener?.onHyperlinkLongClick(link) }
                        view.mediaLongClickListener = mediaLongClickListener
                        val blockData = dbAttach.social ?: return@forEachIndexed
                        val data = BlockData(blockData)
                        view.setData(data)
                    }
                    "telegram" -> {
                        val view = findBlockView(type, position) as? SocialBlockView ?: return@forEachIndexed
                        view.onHyperlinkLongClickListener = OnHyperlinkLongClickListener { link -> listener?.onHyperlinkLongClick(link) }
                        view.mediaLongClickListener = mediaLongClickListener
                        val blockData = dbAttach.social ?: return@forEachIndexed
                        val data = BlockData(blockData)
                        view.setData(data)
                    }
                    "link" -> {
                        val view = findBlockView(type, position) as? LinkBlockView ?: return@forEachIndexed
                        // Wraps the item listener so that a null listener turns link taps into
                        // no-ops.
                        view.listener = object : LinkBlockView.Listener {
                            override fun onLinkClick(url: String) {
                                listener?.onLinkClick(url)
                            }

                            override fun onLinkLongClick(url: String) {
                                listener?.onLinkLongClick(url)
                            }
                        }
                        // dbAttach.link is passed on as it is, possibly null.
                        val data = LinkBlockView.Data(dbAttach.link)
                        view.setData(data)
                    }
                    "image" -> when (dbAttach.thumb?.type) {
                        "gif" -> {
                            // If the view bindAttaches made here is not a VideoView, the safe cast
                            // fails and the block is skipped.
                            val view = findBlockView(type, position) as? VideoView ?: return@forEachIndexed
                            view.setTouchEnabled(true)
                            view.longClickListener = mediaLongClickListener
                            view.setMedia(MediaItem.fromThumb(dbAttach.entryId, dbAttach.thumb))
                        }

                        else -> {
                            val view = findBlockView(type, position) as? PhotoView ?: return@forEachIndexed
                            view.setTouchEnable(true)
                            view.longClickListener = mediaLongClickListener
                            view.setMedia(MediaItem.fromThumb(dbAttach.entryId, dbAttach.thumb))
                        }
                    }
                    "video" -> {
                        val view = findBlockView(type, position) as? VideoView ?: return@forEachIndexed
                        view.setTouchEnabled(true)
                        view.longClickListener = mediaLongClickListener
                        // Each media type has its own MediaItem factory, fed from the matching
                        // attach field.
                        view.setMedia(MediaItem.fromVideo(dbAttach.entryId, dbAttach.video))
                    }
                    "movie" -> {
                        val view = findBlockView(type, position) as? VideoView ?: return@forEachIndexed
                        view.setTouchEnabled(true)
                        view.longClickListener = mediaLongClickListener
                        view.setMedia(MediaItem.fromMovie(dbAttach.entryId, dbAttach.movie))
                    }
                    "universalbox" -> {
                        val view = findBlockView(type, position) as? LinkBlockView ?: return@forEachIndexed
                        view.listener = object : LinkBlockView.Listener {
                            override fun onLinkClick(url: String) {
                                listener?.onLinkClick(url)
                            }

                            override fun onLinkLongClick(url: String) {
                                listener?.onLinkLongClick(url)
                            }
                        }
                        // universalbox reuses LinkBlockView with a DBBlockLink built from the
                        // social payload's url and text, the literal "Link" and two nulls.
                        val data = LinkBlockView.Data(
                            Embeds.DBBlockLink(
                                dbAttach.social?.url,
                                "Link", dbAttach.social?.text, null, null
                            )
                        )
                        view.setData(data)
                    }
                }
            }
        }

        /**
         * Shows the icon only when status display is enabled and status is not -1; onBind passes
         * -1 when the message or its status is missing. Status 2 gets the check icon tinted
         * primary; 1 and every other value get the clock icon in the secondary colour. A hidden
         * icon keeps its old drawable.
         */
        fun updateStatus(isStatusEnabled: Boolean, status: Int) {
            val isVisible = isStatusEnabled && status != -1
            binding.status.isVisible = isVisible

            if (isVisible) {
                val ctx = binding.root.context
                val drawable = when (status) {
                    1 -> DrawableHelper.getTintedDrawable(R.drawable.ic_clock_messenger, ctx, R.color.secondary_tds)
                    2 -> DrawableHelper.getTintedDrawable(R.drawable.ic_check_message_messenger, ctx, R.color.primary)
                    else -> DrawableHelper.getTintedDrawable(R.drawable.ic_clock_messenger, ctx, R.color.secondary_tds)
                }
                binding.status.setImageDrawable(drawable)
            }
        }

        /**
         * Replaces both click handlers on each bind, capturing this bind's data and listener; the
         * selection callbacks write the new state into data.isSelected, the same object the item
         * holds, and redraw the circle.
         */
        fun setRootClickListener(data: Data, listener: Listener?) {
            itemView.setOnClickListenerWithPoint { point ->
                val message = data.message ?: return@setOnClickListenerWithPoint
                // Checked first, so tapping an unsent message asks for a resend in any mode.
                if (!message.isSent()) {
                    listener?.onMessageRetrySend(message.messageId)
                    return@setOnClickListenerWithPoint
                }
                // Outside selection mode a tap opens the action menu at the touched point.
                if (!data.isSelectEnabled) {
                    val hasText = !message.text.isNullOrEmpty()
                    // Menu items: 0 passes the message id to the listener, 1 copies the text, 2 removes the message
                    val items = arrayOf(
                        OsnovaMenu.Item(0, R.drawable.ic_menu_reply, R.string.chat_menu_reply),
                        if (hasText) OsnovaMenu.Item(1, R.drawable.ic_menu_copy, R.string.chat_menu_copy) else null,
                        OsnovaMenu.Item(2, R.drawable.ic_menu_remove, R.string.chat_menu_remove)
                    ).filterNotNull()
                    if (osnovaMenu == null) {
                        osnovaMenu = OsnovaMenu(itemView)
                    }
                    val menu = osnovaMenu
                    // Reassigned on every tap so the handler uses the data captured by the latest
                    // bind.
                    menu?.onItemClickListener = { id ->
                        when (id) {
                            0 -> {
                                val messageId = data.message?.messageId
                                // Reply and remove both need a non-empty id and a listener.
                                if (!messageId.isNullOrEmpty() && listener != null) {
                                    listener.onMessageReply(messageId)
                                }
                            }
                            1 -> {
                                // Copying works without a listener; only the confirmation message
                                // needs one.
                                val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                                if (clipboard != null) {
                                    clipboard.setPrimaryClip(ClipData.newPlainText("", data.message?.text))
                                    listener?.onShowMessage(R.string.chat_message_copied)
                                }
                            }
                            2 -> {
                                val messageId = data.message?.messageId
                                if (!messageId.isNullOrEmpty() && listener != null) {
                                    listener.onMessageRemove(messageId)
                                }
                            }
                        }
                    }
                    menu?.show(point, items)
                } else {
                    // In selection mode a tap toggles selection; the listener decides the result
                    // and reports it through the callback.
                    val isSelected = data.isSelected
                    listener?.onMessageSelect(message, isSelected) { selected ->
                        data.isSelected = selected
                        toggleCheckBox(selected)
                    }
                }
            }
            // Returns false only when there is no message, which leaves the event unconsumed;
            // otherwise it is consumed even without a listener.
            itemView.setOnLongClickListener { view ->
                val message = data.message ?: return@setOnLongClickListener false
                // In selection mode a long tap acts like a tap; otherwise it asks the listener to
                // start selection with this message.
                if (data.isSelectEnabled) {
                    if (listener == null) return@setOnLongClickListener true
                    val isSelected = data.isSelected
                    listener.onMessageSelect(message, isSelected) { selected ->
                        data.isSelected = selected
                        toggleCheckBox(selected)
                    }
                } else {
                    if (listener == null) return@setOnLongClickListener true
                    listener.onMessageLongClick(message) { selected ->
                        data.isSelected = selected
                        toggleCheckBox(selected)
                    }
                }
                true
            }
        }

        /**
         * Sets the row highlight and redraws the select circle as an oval, size 12 with a stroke
         * of 1 as passed to the gradient builder, filled primary when selected and background_alt
         * when not.
         */
        fun toggleCheckBox(isSelected: Boolean) {
            toggleBackground(isSelected)
            binding.select.background = DrawableHelper.newGradientBuilder(context)
                    .setShape(GradientDrawable.OVAL)
                    .setStroke(1, if (isSelected) R.color.primary else R.color.primary_accent)
                    .setColor(if (!isSelected) R.color.background_alt else R.color.primary)
                    .setSize(12, 12).drawable
        }

        /**
         * Shows the select circle and moves it 27dp right while align moves 27dp left, or hides
         * the circle and resets both offsets to 0.
         */
        fun toggleSelectTranslation(isSelectEnabled: Boolean, animated: Boolean) {
            // Returns early when the circle already has the target visibility, so repeated binds
            // or payloads do not restart the animation.
            if (binding.select.visibility == (if (isSelectEnabled) View.VISIBLE else View.GONE)) return
            if (!animated) {
                binding.select.isVisible = isSelectEnabled
                binding.select.translationX = if (isSelectEnabled) 27f.dpToPx(context) else 0f
                binding.align.translationX = if (isSelectEnabled) (-27f).dpToPx(context) else 0f
                return
            }

            // Edits a clone of contentLayout's constraints and starts the delayed transition
            // before applyTo, so the 200ms AutoTransition captures the change.
            val transition = AutoTransition()
                .setDuration(200L)
            val set = ConstraintSet()
            set.clone(binding.contentLayout)
            set.getConstraint(binding.select.id).transform.translationX = if (isSelectEnabled) 27f.dpToPx(context) else 0f
            set.getConstraint(binding.select.id).propertySet.visibility = if (isSelectEnabled) View.VISIBLE else View.GONE
            TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
            set.applyTo(binding.contentLayout)
            // align is not part of the constraint edit, so it is animated on its own with the same
            // 200ms duration.
            binding.align.animate().translationX(if (isSelectEnabled) (-27f).dpToPx(context) else 0f).setDuration(200).start()
        }

        private fun toggleBackground(isSelected: Boolean) {
            // Selected rows get the translucent primary colour; others get a transparent
            // background.
            itemView.setBackgroundColor(if (isSelected) context.getColor(R.color.primary_translucent) else Color.TRANSPARENT)
        }

        override fun getPercentHeightOnScreen(): Int? {
            // Only the first VideoView child counts; returns null when the message has no
            // video-type block.
            return getPlayableViews().firstOrNull()?.getPercentHeightOnScreen()
        }

        private fun getPlayableViews(): List<Playable> {
            // Collects gif, video and movie blocks, since bindAttaches makes VideoViews for all of
            // them; photos and link or social blocks are left out.
            val views = mutableListOf<Playable>()
            for (i in 0 until binding.mediaLayout.childCount) {
                val child = binding.mediaLayout.getChildAt(i)
                if (child is VideoView) views.add(child)
            }
            return views
        }

        override fun startPlayback() {
            // Like the visibility check, playback control touches only the first playable.
            getPlayableViews().firstOrNull()?.startPlayback()
        }

        override fun stopPlayback() {
            getPlayableViews().firstOrNull()?.stopPlayback()
        }
    }

    /**
     * Compares data only; the two listeners are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageListItem) return false

        val that = other

        return this.data == that.data
    }

    /**
     * newItem must be a ChatMessageListItem, or the cast throws. Only selection mode, selection
     * and status are compared, each difference giving one payload with the new value; when none
     * differ, the single result is IsContentEquals.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val oldStoredData = this.data
        val result = PayloadResultBuilder()
        val newData = (newItem as ChatMessageListItem).data

        val newStatus = newData.message?.status

        if (oldStoredData.isSelectEnabled != newData.isSelectEnabled)
            result.add(PayloadResult.Change(ChangedIsSelectEnabled(newData.isSelectEnabled)))
        if (oldStoredData.isSelected != newData.isSelected)
            result.add(PayloadResult.Change(ChangedIsSelected(newData.isSelected)))
        // A new null status never produces a payload, so the old icon stays until a full bind.
        if (newStatus != null && oldStoredData.message?.status != newStatus)
            result.add(PayloadResult.Change(ChangedStatus(newStatus)))

        if (result.results.isEmpty())
            result.add(PayloadResult.IsContentEquals)

        return result.results
    }

    override fun hashCode(): Int {
        // Matches equals, since both depend on data alone.
        return data.hashCode()
    }

    override fun toString(): String {
        return "ChatMessageListItem(data=$data)"
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching to parent; the RecyclerView adds the row itself.
        return ViewHolder(ListitemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean {
        // Routes each change payload, by its class, to the matching update method below.
        return handlePayloadResults(holder, payloads) {
            onChange<ChangedStatus>(::updateWithChangedStatus)
            onChange<ChangedIsSelected>(::updateWithChangedIsSelected)
            onChange<ChangedIsSelectEnabled>(::updateWithChangedIsSelectEnabled)
        }
    }

    /**
     * Order matters: bindAttaches must create the block views before setBlocksData looks them up,
     * and the selection state is applied without animation before the click handlers that can
     * change it are set.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context

        // Smart-casts holder; any other holder type throws ClassCastException.
        holder as ViewHolder

        val data = data
        val message = data.message
        holder.bindAttaches(data.isAvatarEnabled, data.isNameEnabled, message?.replyTo != null, message?.media)
        // An empty picture still goes through the loader so the error drawable is shown
        holder.binding.avatar.load(message?.author?.picture?.ifEmpty { null } ?: "https://null") {
            size(dpToPxSystemInt(36))
            placeholder(R.drawable.ic_user_remove)
            error(R.drawable.ic_user_remove)
            transformations(centerCropTransformation())
        }
        holder.binding.userName.text = message?.author?.title
        holder.binding.verified.isVisible = message?.author?.isVerified == true
        // -1 hides the status when the message or its status is missing.
        holder.updateStatus(data.isStatusEnabled, message?.status ?: -1)
        // A missing creation time is formatted as 0L, but the time view is only shown for sent
        // messages.
        holder.binding.messageTime.text = DateHelper(context).formatTime(message?.dtCreated ?: 0L)
        holder.binding.messageTime.isVisible = message?.isSent() == true
        // inAppStatus -1 shows both hidden and isHidden, 1 shows hide, and any other value hides
        // all three.
        holder.binding.hidden.isVisible = message?.inAppStatus == -1
        holder.binding.hide.isVisible = message?.inAppStatus == 1
        holder.binding.isHidden.isVisible = message?.inAppStatus == -1

        val replyTo = message?.replyTo
        // Reply views are filled only when a reply exists; bindAttaches has already hidden
        // replyBlock otherwise.
        if (replyTo != null) {
            holder.binding.replyAuthor.text = replyTo.authorTitle
            holder.binding.replyText.setTextColor(context.getColor(if (replyTo.removed) R.color.secondary_tds else R.color.primary_light))
            // A removed reply shows the removed string in the secondary colour; otherwise its
            // text, or the loading string when the text is empty.
            holder.binding.replyText.text = if (!replyTo.removed) {
                if (!replyTo.text.isNullOrEmpty()) replyTo.text else context.getText(R.string.chat_history_loading)
            } else context.getString(R.string.simple_message_removed)
            // replyImage is shown only for a reply that is not removed and has no text.
            if (replyTo.removed || !replyTo.text.isNullOrEmpty()) {
                holder.binding.replyImage.isGone = true
            } else {
                holder.binding.replyImage.isVisible = true
            }
        }

        val text = message?.text
        if (!text.isNullOrEmpty()) {
            holder.binding.text.isVisible = true
            holder.binding.text.setFormattedText(text, true)
        } else {
            holder.binding.text.isGone = true
        }

        // Hyperlink and link callbacks from blocks go to this item's listener on a full bind.
        holder.setBlocksData(message?.media, listener)
        // No animation here, so a recycled holder jumps straight to the current selection mode.
        holder.toggleSelectTranslation(this.data.isSelectEnabled, false)
        holder.toggleCheckBox(this.data.isSelected)
        holder.setRootClickListener(this.data, listener)
    }

    private fun updateWithChangedStatus(holder: ViewHolder, payload: ChangedPayload): Boolean {
        // Pairs the payload's status with this item's isStatusEnabled.
        holder.updateStatus(data.isStatusEnabled, (payload as ChangedStatus).value)
        return true
    }

    private fun updateWithChangedIsSelected(holder: ViewHolder, payload: ChangedPayload): Boolean {
        holder.toggleCheckBox((payload as ChangedIsSelected).value)
        return true
    }

    private fun updateWithChangedIsSelectEnabled(holder: ViewHolder, payload: ChangedPayload): Boolean {
        // Animated, unlike in onBind, because this runs for an in-place change.
        holder.toggleSelectTranslation((payload as ChangedIsSelectEnabled).value, true)
        return true
    }

    /**
     * Payloads produced by getChangePayloads and consumed by handlePayloads. Each class carries
     * only the new value.
     */
    data class ChangedStatus(val value: Int) : ChangedPayload
    data class ChangedIsSelected(val value: Boolean) : ChangedPayload
    data class ChangedIsSelectEnabled(val value: Boolean) : ChangedPayload
}
