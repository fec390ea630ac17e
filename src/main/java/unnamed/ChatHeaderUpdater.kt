/*
 * Updates the chat screen according to mode. Mode 0 takes a possibly null channel and, when
 * present, fills the toolbar avatar, name, status and mute flag, then puts the input bar into
 * pending, blocked or normal state. Any other mode casts the value to Long and passes it to the
 * view model's handleMessageId. The fragment's binding is dereferenced with !! throughout, so it
 * must be non-null whenever mode 0 receives a channel, or the call throws.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RoundRectShape
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import ru.galnelio.core_utils.coil3.ktx.CenterCropTransformation
import ru.galnelio.core_utils.context.ktx.getDrawableRes
import ru.galnelio.core_utils.drawable.ktx.TextDrawable
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.sdk.model.messenger.Message

class ChatHeaderUpdater(
    val fragment: MessengerChatFragment,
    val mode: Int
): Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0: fills the chat header and input bar from the channel data
            0 -> {
                val channel = value as MessengerChannelPOJO?
                if (channel != null) {
                    val channelId = channel.channelId
                    val title = channel.title
                    // This drawable serves as both placeholder and error image; a null or empty
                    // title gets the system placeholder instead of a letter.
                    val txt: Drawable? = if (title.isNullOrEmpty()) {
                        fragment.requireContext().getDrawableRes(R.drawable.chat_system_avatar_placeholder)
                    } else {
                        // Letter avatar built from the first character of the title
                        val builder = TextDrawable.Builder(0)
                        builder.isCircular = true
                        builder.hasAlpha = true
                        val letter = title.first().toString()
                        // The color string comes from the channel id, so a channel keeps the same
                        // color; Color.parseColor throws IllegalArgumentException for an
                        // unrecognised string.
                        val bgColor = Color.parseColor(Message.getAvatarColor(channelId))
                        val context = fragment.requireContext()
                        val radius = 18.dpToPxInt(context).toFloat()
                        // Eight equal values give all four corners the same 18dp radius on both
                        // axes.
                        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                        builder.shape = RoundRectShape(radii, null, null)
                        builder.bgColor = bgColor
                        builder.text = letter
                        TextDrawable(builder)
                    }
                    val chatToolbar = fragment.binding!!.chatToolbar
                    val picture = channel.picture
                    // A null or empty picture still yields a URL, so a request is always made and
                    // the fallback drawable shows when it fails.
                    val avatarUrl = if (!picture.isNullOrEmpty()) picture.toString() else "https://null"
                    chatToolbar.avatarContainer.avatarView.load(if (avatarUrl.length != 0) avatarUrl else "https://null") {
                        size(30.dpToPxSystemInt())
                        placeholder(txt)
                        error(txt)
                        transformations(CenterCropTransformation())
                    }
                    fragment.binding!!.chatToolbar.setName(title.toString())
                    // Type 2 shows the member count, other types the last seen text
                    fragment.binding!!.chatToolbar.setLastSeen(
                        if (channel.type == 2) {
                            // The members count is pluralised with the chat_members string array.
                            channel.membersCount.plural(fragment.resources.getStringArray(R.array.chat_members), null, true)
                        } else {
                            // A null lastSeen falls back to the offline string.
                            channel.lastSeen ?: fragment.getString(R.string.messenger_chat_offline)
                        }
                    )
                    fragment.binding!!.chatToolbar.setMuted(channel.isMuted)
                    fragment.binding!!.inputBar.setPendingAcceptanceMode(channel.pendingAcceptance)
                    fragment.binding!!.inputBar.setBlockedMode(channel.isBanned || channel.isIgnored)
                    // Checks run in order, so an ignore message wins over the banned one when both
                    // apply, and null is passed when neither does.
                    fragment.binding!!.inputBar.setBlockedData(when {
                        channel.ignoredType == 1 -> fragment.getString(R.string.messenger_chat_ignored_by_you)
                        channel.ignoredType == 2 -> fragment.getString(R.string.messenger_chat_ignored_you)
                        channel.isBanned -> fragment.getString(R.string.messenger_chat_banned)
                        else -> null
                    })
                    val model = fragment.viewModel
                    // The plus mode check runs only for channels that are neither banned nor
                    // ignored.
                    if (!channel.isBanned && !channel.isIgnored) {
                        model.checkAndUpdatePlusMode(channel)
                    }
                }
            }
            else -> fragment.viewModel.handleMessageId(value as Long)
        }
    }
}
