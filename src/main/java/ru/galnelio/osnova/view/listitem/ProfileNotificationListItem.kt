/*
 * Renders one profile notification as a RecyclerView row and tells the list differ how two
 * versions of that row relate. The item holds a NotificationModel, and onBind pushes its fields
 * into the ViewHolder's bind methods in a fixed order. Clicks flow back through a Listener, which
 * the holder reads at click time. When only the read status differs, getChangePayloads emits a
 * ReadStatusChanged payload, and handlePayloads routes it to ListItemPayloadHandler, which
 * animates the read indicator instead of rebinding the row. Type codes in the companion select the
 * menu, click and avatar behaviour.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.util.CoilUtils

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.core_utils.coil3.BorderCircleTransformation
import ru.galnelio.core_utils.coil3.PaddingTransformation
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.context.ktx.selectableBackground
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemProfileNotificationBinding
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.models.NotificationModel
import ru.galnelio.osnova.models.NotificationModel.Achievement
import ru.galnelio.osnova.models.NotificationModel.Meta
import ru.galnelio.osnova.models.NotificationModel.Status
import ru.galnelio.osnova.models.NotificationModel.User
import ru.galnelio.osnova.view.animation.SimpleAlphaAnimation
import ru.galnelio.osnova.view.listitem.notificationModels.NotificationAvatar
import ru.galnelio.osnova.view.listitem.notificationModels.NotificationAvatarBackground
import ru.galnelio.osnova.view.listitem.notificationModels.NotificationBadge
import ru.galnelio.osnova.view.listitem.notificationModels.NotificationIconColor
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

import timber.log.Timber

class ProfileNotificationListItem(private val notification: NotificationModel) : ListItem {
    /**
     * Copied into the holder on every bind, so set it before binding. A holder keeps whatever
     * listener it last received.
     */
    var listener: Listener? = null

    interface Listener {
        fun onMenuClick(view: View, userId: Int)
        fun onAchievementClick(notificationId: Int, achievementId: Long)
        fun onBanClickedClick(notificationId: Int, meta: Meta)
        fun onNotificationClick(notificationId: Int, url: String)
        fun onSubsiteClick(subsiteId: Int)
    }

    /**
     * Identity for diffing comes from the notification id, so an updated copy of the same
     * notification is matched to the same row and then compared by content.
     */
    override val uid: AdapterUid
        get() = AdapterUid(
            LIST_ITEM_ID,
            4,
            notification.id.toLong(),
            0L
        )

    /**
     * Equality and hashing follow the whole notification model, so a change in any field makes two
     * items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileNotificationListItem) return false
        if (notification != other.notification) return false
        return true
    }

    override fun hashCode(): Int {
        return notification.hashCode()
    }

    /**
     * Registers ListItemPayloadHandler as the handler for ReadStatusChanged payloads.
     */
    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>) =
        handlePayloadResults(holder, payloads) {
            changeHandlers.add(ReadStatusChanged::class to ListItemPayloadHandler(this@ProfileNotificationListItem))
        }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemProfileNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Only the read status is compared. A differing status yields one ReadStatusChanged carrying
     * the new item's status; otherwise IsContentEquals is reported. newItem must be a
     * ProfileNotificationListItem, or the cast throws ClassCastException.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as ProfileNotificationListItem
        if (notification.status != newItem.notification.status) {
            builder.add(PayloadResult.Change(ReadStatusChanged(newItem.notification.status)))
        }
        // No changes reported means the items show the same content
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        val context = holder.itemView.context

        val user = notification.user
        val achievement = notification.achievement
        val typeCode = notification.type
        val avatarType = notification.icon
        val colorKey = notification.color
        val text = notification.text
        // A missing date is formatted as epoch 0 rather than skipped.
        val date = DateHelper(context).formatTimeAgo(notification.date ?: 0L, true)
        val url = notification.url

        holder.updateListener(listener)
        // The text must be bound before the date, because bindNotificationDate searches the text
        // view's current content for the date string.
        holder.bindNotificationText(text.orEmpty())
        holder.bindNotificationDate(date)
        holder.bindUserAvatar(user, achievement, avatarType, colorKey)
        holder.bindNotificationBadge(avatarType)
        holder.bindNotificationClick(url, notification.id, achievement?.id, notification.meta, typeCode)
        holder.bindMenuData(user, typeCode)
        // A full bind always sets the indicator without animation; animation happens only through
        // payload updates.
        holder.updateReadIndicator(notification.status, false)
    }

    override fun toString(): String {
        return "ProfileNotificationListItem(notification=$notification)"
    }

    /**
     * Carries the new item's status to updateReadIndicator.
     */
    data class ReadStatusChanged(val newStatus: Status) : ChangedPayload

    class ViewHolder(private val binding: ListitemProfileNotificationBinding) : BaseViewHolder(binding.root) {
        private var listener: Listener? = null

        // Raw dp value of the dimension, not converted to pixels
        private val avatarSizeDp: Int = TypedValue().let { value ->
            context.resources.getValue(R.dimen.avatar_small, value, true)
            // resolveRefs=true follows references to the dimen value, and complexToFloat drops the
            // unit. A dimension of 40dp therefore gives 40, which callers convert with
            // dpToPxSystemInt where pixels are needed.
            TypedValue.complexToFloat(value.data).toInt()
        }

        fun updateListener(listener: Listener?) {
            this.listener = listener
        }

        /**
         * Sub-approval rows show the menu and narrow the text's right padding to 4dp. All other
         * rows hide the menu with INVISIBLE, which keeps its layout space, and pad 15dp. The click
         * listener is set either way.
         */
        fun bindMenuData(user: User?, typeCode: Int?) {
            val subPadding = when (typeCode) {
                SUB_APPROVAL -> 4.dpToPxInt(context)
                else -> 15.dpToPxInt(context)
            }
            binding.text.updatePadding(right = subPadding)
            binding.menuButton.visibility = if (typeCode == SUB_APPROVAL) View.VISIBLE else View.INVISIBLE
            binding.menuButton.setOnClickListener { view -> onMenuClick(this, user, view) }
        }

        fun bindNotificationBadge(avatarType: String?) {
            // An unknown or null icon key falls back to resource 0, which leaves the badge without
            // an image.
            @DrawableRes val drawableRes = NotificationBadge.values().find { it.key == avatarType }?.iconRes ?: 0
            binding.badge.setImageResource(drawableRes)
        }

        /**
         * A row without a URL is non-clickable unless it is a ban, which stays clickable through
         * meta. The background switches between a plain colour and a selectable one to match.
         */
        fun bindNotificationClick(url: String?, id: Int, achievementId: Long?, meta: Meta?, typeCode: Int?) {
            val isBan = typeCode == BAN
            val isAchievement = typeCode == ACHIEVEMENT_GET

            if (url == null && !isBan) {
                binding.root.setBackgroundColor(context.getColor(R.color.background_main))
                itemView.setOnClickListener(null)
            } else {
                binding.root.background = context.selectableBackground(R.color.background_main)

                itemView.setOnClickListener {
                    // Branches are tried in order: achievement with an id, then ban with meta,
                    // then a plain URL click. A ban row whose meta is null falls through to
                    // onNotificationClick with an empty URL. listener is read when the click
                    // happens, so a later updateListener still takes effect.
                    when {
                        isAchievement && achievementId != null -> listener?.onAchievementClick(id, achievementId)
                        isBan && meta != null -> listener?.onBanClickedClick(id, meta)
                        else -> listener?.onNotificationClick(id, url ?: "")
                    }
                }
            }
        }

        /**
         * Shows the date in its own view and also tints the date's first occurrence inside the
         * notification text with the accent colour. For the text "Liked 5 min ago" and the date "5
         * min ago", startIndex is 6, endIndex is 15, and that range gets the span.
         */
        fun bindNotificationDate(date: String?) {
            binding.date.text = date

            date ?: return
            val textView = binding.text
            val spannable = textView.text
            val startIndex = spannable.indexOf(date, ignoreCase = false)
            val endIndex = startIndex + date.length
            // Catches an empty date, whose match spans zero characters.
            if (startIndex == endIndex) return
            try {
                // A startIndex of -1 means the date is not in the text, so nothing is tinted.
                if (spannable.isNotEmpty() && startIndex <= spannable.length && startIndex >= 0) {
                    val spannableBuilder = SpannableStringBuilder(spannable)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(textView.context.getColor(R.color.accent)),
                        startIndex,
                        if (endIndex > spannable.length) spannable.length else endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannableBuilder
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        fun bindNotificationText(text: String) {
            binding.text.setTextWithLinks(text, true)
            binding.text.setLinkColor(context.getColor(R.color.text_highlighted))
        }

        fun bindUserAvatar(
            user: User?,
            achievement: Achievement?,
            avatarType: String?,
            colorKey: String?
        ) {
            // Null when the icon key matches no NotificationAvatar. This decides between the icon
            // branch and the user-avatar branch below.
            @DrawableRes val drawableRes = NotificationAvatar.values().find { it.key == avatarType }?.drawableId

            // Cancels any pending load and clears the background, tint and image left over from
            // the previous row this recycled holder showed, so every branch starts from a blank
            // view.
            CoilUtils.dispose(binding.avatar)
            binding.avatar.background = null
            binding.avatar.drawable?.setTintList(null)
            binding.avatar.setImageDrawable(null)
            when {
                // An achievement image takes precedence over both the icon and the user, and in
                // this case the avatar is not clickable.
                achievement != null -> {
                    binding.avatar.setOnClickListener(null)
                    val url = achievement.url
                    binding.avatar.load(url) {
                        size(avatarSizeDp.dpToPxSystemInt())
                        transformations(
                            PaddingTransformation(8.dpToPxSystemInt()),
                            BorderCircleTransformation {
                                addBorder(context.getColor(R.color.outline), 1.dpToPxSystemInt())
                            },
                            centerCropTransformation()
                        )
                        placeholder(R.drawable.feed_content_placeholder)
                        error(R.drawable.feed_content_placeholder)
                    }
                    binding.avatar.background = DrawableHelper.newGradientBuilder(context).apply {
                        setShape(GradientDrawable.OVAL)
                        setColor(R.color.background_dark)
                        setSize(avatarSizeDp, avatarSizeDp)
                    }.getDrawable
                }
                // Without a user, or with a known icon key, a tinted icon is shown on an oval
                // coloured by colorKey. When there is no user and no matching key, the resource is
                // 0.
                user == null || drawableRes != null -> {
                    binding.avatar.setOnClickListener(null)
                    binding.avatar.setImageResource(drawableRes ?: 0)
                    binding.avatar.drawable?.setTint(context.getColor(NotificationIconColor.findColor(colorKey)))
                    binding.avatar.background = DrawableHelper.newGradientBuilder(context).apply {
                        setShape(GradientDrawable.OVAL)
                        setColor(NotificationAvatarBackground.findColor(colorKey))
                        setSize(avatarSizeDp, avatarSizeDp)
                    }.getDrawable
                }
                else -> {
                    // A user with a recognised icon key never reaches this branch, so only plain
                    // user notifications load the avatar photo and open the subsite on click.
                    val url = user.avatarUrl?.let { LeonardoOsnova.toScaledCropUrl(it) }
                    binding.avatar.load(url) {
                        size(avatarSizeDp.dpToPxSystemInt())
                        transformations(
                            BorderCircleTransformation {
                                addBorder(context.getColor(R.color.outline), 1.dpToPxSystemInt())
                            },
                            centerCropTransformation()
                        )
                        placeholder(R.drawable.feed_content_placeholder)
                        error(R.drawable.feed_content_placeholder)
                    }
                    binding.avatar.setOnClickListener { view -> onAvatarClick(this, user, view) }
                }
            }
        }

        /**
         * READ fades the indicator out, and any other status fades it in. For example, READ
         * animates alpha from 1.0 to 0.0, or sets 0.0 directly when not animating.
         */
        fun updateReadIndicator(status: Status, animate: Boolean) {
            val fromValue = if (status == Status.READ) 1.0f else 0.0f
            val toValue = if (status == Status.READ) 0.0f else 1.0f

            if (animate) {
                SimpleAlphaAnimation(fromValue, toValue).start(binding.readIndicator)
            } else {
                binding.readIndicator.alpha = toValue
            }
        }

        companion object {
            /**
             * Passes the menu button as the view, rather than the clicked view, and passes user id
             * 0 when the row has no user. Does nothing when no listener is set.
             */
            fun onMenuClick(source: ViewHolder, user: User?, view: View) {
                source.listener?.let { listener ->
                    val menuButton = source.binding.menuButton
                    val userId = user?.id ?: 0
                    listener.onMenuClick(menuButton, userId)
                }
            }
            /**
             * Passes the user's id to onSubsiteClick, and does nothing without a listener.
             */
            fun onAvatarClick(source: ViewHolder, user: User, view: View) {
                source.listener?.let { listener ->
                    val userId = user.id
                    listener.onSubsiteClick(userId)
                }
            }
        }
    }

    companion object {
        /**
         * First component of every uid of this item type.
         */
        private const val LIST_ITEM_ID = 376714394

        /**
         * Type codes compared against notification.type in the holder's bind methods.
         */
        private const val BAN = 8
        private const val SUB_APPROVAL = 1024
        private const val ACHIEVEMENT_GET = 524288
    }
}
