/*
 * Renders an in-app notification card on top of NotificationViewBase. bind takes a title, body,
 * avatar URL and action type, and collapses whichever parts are missing. The avatar card and the
 * action icon show only when an avatar URL is present. The action type is dropped when the avatar
 * is missing, so the icon then stays hidden. With no title, the title row is hidden and the body
 * may use two lines instead of one.
 */
package ru.galnelio.osnova.view.widget.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import coil3.load
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetInappNotificationViewBinding
import ru.galnelio.osnova.view.widget.InAppNotification.NotificationActionType
import ru.galnelio.osnova.view.widget.NotificationViewBase

internal class NotificationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : NotificationViewBase(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view at construction; notificationView exposes its root.
     */
    private val binding = WidgetInappNotificationViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    override val notificationView: View get() = binding.root

    /**
     * Recomputed from 8 dp on every read, as is the 50 dp bottom spacing below.
     */
    override val topSpacing: Float get() = 8f.dpToPx(context)

    override val bottomSpacing: Float get() = 50f.dpToPx(context)

    private fun setAuthorAvatar(authorAvatar: String?) {
        // Null and empty strings both count as no avatar and hide the card and the icon together.
        val verticalGroupVisibility = when (authorAvatar.isNullOrEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        binding.card.visibility = verticalGroupVisibility
        binding.icon.visibility = verticalGroupVisibility

        val imageUrl = if (authorAvatar.isNullOrEmpty()) null else authorAvatar
        // Coil loads only a non-empty URL; with none, nothing is loaded and the hidden card keeps
        // its earlier image.
        imageUrl?.let {
            binding.avatar.load(it)
        }
    }

    private fun setNotificationActionType(notificationActionType: NotificationActionType?) {
        // Several action types share one drawable, and types not listed here map to no icon
        // resource.
        val icon: Int? = when (notificationActionType) {
            NotificationActionType.COMMENT -> R.drawable.ic_comment_solid_24
            NotificationActionType.BOXES -> R.drawable.ic_boxes_24
            NotificationActionType.LIKE,
            NotificationActionType.SEND_ON_MAIL,
            NotificationActionType.SHARE,
            NotificationActionType.SUBSCRIPTION -> R.drawable.ic_shared_report_24
            NotificationActionType.HAND_SHAKE -> R.drawable.ic_fav_24
            else -> null
        }

        if (icon != null) binding.icon.setImageResource(icon)
        // Visibility depends only on whether the type is null, not on whether a drawable was
        // found.
        binding.icon.isGone = notificationActionType == null
    }

    override fun bind(
        title: String?,
        body: String?,
        authorAvatar: String?,
        notificationActionType: NotificationActionType?
    ) {
        // For example, an avatar URL with LIKE keeps LIKE, while an empty avatar turns any type
        // into null.
        val newActionType =
            if (authorAvatar.isNullOrEmpty() || notificationActionType == null) null
            else notificationActionType

        setAuthorAvatar(authorAvatar)

        binding.title.apply {
            val isRowVisible = title.isNullOrEmpty().not()
            val visibility = if (isRowVisible) View.VISIBLE else View.GONE
            this.visibility = visibility
            this.text = title
        }

        binding.body.apply {
            // The body gets two lines when the title is missing or empty, and one line otherwise.
            val lineCount = if (title.isNullOrEmpty()) 2 else 1
            maxLines = lineCount
            setTextWithLinks(body, true)
        }
        setNotificationActionType(newActionType)
    }
}
