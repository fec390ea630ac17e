/*
 * Shows a comment's header with the author's avatar, name, time, badge, online dot and edit, pin,
 * reply and post-author markers, all in an inflated layout. Each setter writes straight into one
 * binding view, so callers can update any part alone and in any order once construction is done.
 * The online dot's oval green drawable is built once in init, and later calls to setOnlineStatus
 * only toggle its visibility. The listener and element fields are stored but not read here.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetCommentHeaderBinding
import ru.galnelio.osnova.ktx.setDebouncedClickListener
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

class CommentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_VALUE
) : FrameLayout(context, attrs, defStyleAttr), CommentView<CommentBuilder.Element.Header> {
    interface Listener {
    }

    override val view: View
        get() = this

    internal val binding: WidgetCommentHeaderBinding
    var listener: Listener? = null
    override var element: CommentBuilder.Element.Header? = null

    init {
        // The layout is inflated with this as parent but not attached, then added by hand so its
        // XML layout params stay in effect.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_comment_header, this, false)
        addView(view)

        binding = WidgetCommentHeaderBinding.bind(view)

        // Click handlers
        binding.replyIcon.setDebouncedClickListener { }
        binding.avatarView.setDebouncedClickListener { }
        binding.name.setDebouncedClickListener { }
        binding.badgeView.setOnClickListener { }

        // Online status badge tint
        binding.onlineBadgeView.background = DrawableHelper.newGradientBuilder(context).apply {
            setShape(GradientDrawable.OVAL)
            setColor(R.color.Green600)
            setStroke(1, R.color.Green700)
        }.getDrawable
    }

    fun setEditedVisibility(isVisible: Boolean) {
        binding.editIcon.isVisible = isVisible
    }

    fun setPinnedVisibility(isVisible: Boolean) {
        binding.pinIcon.isVisible = isVisible
    }

    fun setName(name: String?) {
        binding.name.text = name
    }

    fun setTime(time: Long) {
        // A new DateHelper is made on each call, and a null result from formatTimeAgo becomes an
        // empty string, so the old time text never stays on screen.
        binding.time.text = DateHelper(context).formatTimeAgo(time) ?: ""
    }

    fun setPostAuthorVisibility(isVisible: Boolean) {
        binding.authorTextView.isVisible = isVisible
    }

    fun setBadge(badge: String?) {
        // Null hides the badge and skips setBadge, so the last badge text stays in the hidden
        // view. Any non-null string shows it again without animation.
        binding.badgeView.isGone = badge == null
        badge?.let { newBadge ->
            binding.badgeView.setBadge(newBadge, animate = false)
        }
    }

    fun setOnlineStatus(isOnline: Boolean) {
        binding.onlineBadgeView.isVisible = isOnline
    }

    fun setAvatar(avatar: Avatar) {
        binding.avatarView.setAvatar(avatar)
    }

    fun setReplyIconVisibility(isVisible: Boolean) {
        binding.replyIcon.isVisible = isVisible
    }

    companion object {
        const val NO_VALUE = 0
    }
}
