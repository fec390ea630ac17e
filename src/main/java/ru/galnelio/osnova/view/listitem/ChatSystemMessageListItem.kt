/*
 * Renders a chat system message that cannot be clicked: an optional avatar beside text with links.
 * The item is a data class over four nullable fields, so the differ counts a change in any field
 * as a content change. The uid comes from messageId alone. onBind sets the avatar first and then
 * the text, and sets both in full each time.
 */
package ru.galnelio.osnova.view.listitem

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.coil3.ktx.CenterCropTransformation
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemChatSystemMessageBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class ChatSystemMessageListItem(
    val messageId: String? = null,
    val messageType: Int? = null,
    val messageText: String? = null,
    val messageAvatar: String? = null
) : ListItem {

    class ViewHolder(
        val binding: ListitemChatSystemMessageBinding
    ) : BaseViewHolder(binding.root) {

        init {
            // The link color is set once, when the holder is created, so rebinding does not repeat
            // it.
            binding.messageText.setLinkColor(
                context.getColor(R.color.chat_system_message_link)
            )
        }

        fun setAvatar(model: String?) {
            // A null, empty or whitespace-only URL hides the avatar and skips loading.
            val isOffScreen = model.isNullOrBlank()
            binding.avatar.isVisible = !isOffScreen
            if (!isOffScreen) {
                // Requests a size of 36 dp converted to pixels, shows the same placeholder while
                // loading and on failure, and center-crops the result.
                binding.avatar.load(model) {
                    size(dpToPxSystemInt(36))
                    placeholder(R.drawable.chat_system_avatar_placeholder)
                    error(R.drawable.chat_system_avatar_placeholder)
                    transformations(CenterCropTransformation())
                }
            }
        }
    }

    /**
     * Returns false for every instance, which marks the row as disabled for the adapter.
     */
    override fun isEnabled(): Boolean
        = false

    override val uid: AdapterUid get() {
        // A null messageId gives 0 for the third part, so all such items share one uid. Otherwise
        // the String hash is widened to Long.
        return AdapterUid(-1965892155, 4, messageId?.hashCode()?.toLong() ?: 0L, 0L)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val viewBinding = ListitemChatSystemMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        holder.setAvatar(messageAvatar)
        holder.binding.messageText.setTextWithLinks(messageText, true)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val payloads = PayloadResultBuilder()
        val results = payloads.results

        // Compares all four fields, so any difference, even in the avatar alone, gives
        // CalculateImpossible.
        if (equals(newItem as ChatSystemMessageListItem)) {
            payloads.add(PayloadResult.IsContentEquals)
        } else {
            payloads.add(PayloadResult.CalculateImpossible)
        }

        if (results.isEmpty()) {
            payloads.add(PayloadResult.IsContentEquals)
        }

        return results
    }
}
