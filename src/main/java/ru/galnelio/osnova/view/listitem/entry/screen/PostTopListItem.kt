/*
 * Binds the post screen's top row from flat post fields. onBind formats the dates with DateHelper,
 * builds the avatars through avatarProvider and the badge path through badgeAssetMemoryCache, and
 * passes a single PostHeaderView.Data to the header. The title, editor's warning and original-post
 * views are then shown or hidden. The listener and linkClickListener are plain mutable fields read
 * during onBind, so they must be assigned before the row is bound to take effect.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.ui.component.DatesMenuState
import ru.galnelio.feature_post.ui.component.OriginalPostState
import ru.galnelio.feature_post.view.PostHeaderView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemPostTopBinding
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * First row of the post screen: the author and subsite header, the title, the editor's warning
 * and, for a repost, the original post. EntryModel builds it for each loaded post.
 */
class PostTopListItem(
    val entryId: Int,
    val title: String,
    val isEditorial: Boolean,
    val warningFromEditor: String?,
    val subsiteId: Int,
    val authorId: Int,
    val isSubscribed: Boolean,
    val isSubscribedToNewPosts: Boolean,
    val canSubscribe: Boolean,
    private val avatarProvider: AvatarProvider,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    val subsiteAvatarUuid: String?,
    val subsiteAvatarType: String?,
    val isAuthorPlus: Boolean?,
    val subsiteName: String?,
    val date: Long,
    val dateModified: Long,
    val authorName: String,
    val authorBadgeId: String?,
    val authorAvatarUuid: String?,
    val authorAvatarType: String?,
    private val editorialNoteProvider: EditorialNoteProvider,
    val originalPostState: OriginalPostState?,
    val repostId: Int,
    val isFromTelegramChannel: Boolean,
) : ListItem {

    // The header's clicks (author, subsite, subscribe, badge, menu, playback).
    var listener: PostHeaderView.Listener? = null

    // Tap on the original post of a repost; receives the original post's id.
    var linkClickListener: ((Int) -> Unit)? = null

    /**
     * The fixed first part with the entry id gives one uid per post, so this row never collides
     * with another post's top row.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-3L, entryId.toLong(), R.layout.listitem_post_top)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemPostTopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        val context = holder.itemView.context
        val dateHelper = DateHelper(context)
        // The dates menu appears only when the post was modified after it was published.
        val datesMenuState = if (dateModified != 0L && dateModified != date) {
            val pattern = context.getString(R.string.menu_dates_button_pattern)
            DatesMenuState(
                createPlain(dateHelper.formatDateWithPattern(date, pattern)),
                createPlain(dateHelper.formatDateWithPattern(dateModified, pattern))
            )
        } else null
        // Subsite info appears only when the subsite differs from the author. The subsite avatar
        // always passes false where the author's passes isAuthorPlus. A null time-ago result
        // becomes an empty string, and the copy turns the menu on for every post.
        holder.binding.header.setup(
            PostHeaderView.Data(
                isSubscribed = isSubscribed,
                isSubscribeButtonAvailable = canSubscribe,
                time = dateHelper.formatTimeAgo(date, true, true) ?: "",
                datesMenuState = datesMenuState,
                isShowSubsiteInfo = subsiteId != authorId,
                subsiteName = subsiteName,
                subsiteAvatar = subsiteAvatarUuid?.let { avatarProvider.createAvatar(it, subsiteAvatarType, false) },
                authorSubsiteName = authorName,
                authorSubsiteAvatar = authorAvatarUuid?.let { avatarProvider.createAvatar(it, authorAvatarType, isAuthorPlus) },
                authorSubsiteBadgePath = authorBadgeId?.let { badgeAssetMemoryCache.getAssetUrl(it) },
                isFromTelegramChannel = isFromTelegramChannel,
            ).copy(isMenuAvailable = true)
        )
        // With a null listener the header keeps whatever listener it was given before.
        listener?.let { holder.binding.header.setListener(it) }

        holder.binding.title.text = title
        // A blank title hides the view, but its text is still assigned.
        holder.binding.title.isVisible = title.isNotBlank()

        val warning = warningFromEditor
        // A null or blank warning hides the view. Otherwise the editorial note provider builds the
        // text, styled by isEditorial.
        holder.binding.warning.isVisible = !warning.isNullOrBlank()
        holder.binding.warning.text = warning?.let { editorialNoteProvider.createNote(it, isEditorial).text }

        val original = originalPostState
        holder.binding.originalPost.isVisible = original != null
        // Removed keeps the view visible with empty text, and only a null state hides it.
        holder.binding.originalPost.text = when (original) {
            is OriginalPostState.Ready -> original.text.resolve(context.resources)
            OriginalPostState.Removed, null -> ""
        }
        // The listener is set on every bind but reacts only to the Ready state. It passes
        // repostId, not entryId.
        holder.binding.originalPost.setOnClickListener {
            if (original is OriginalPostState.Ready) linkClickListener?.invoke(repostId)
        }
    }

    class ViewHolder(val binding: ListitemPostTopBinding) : BaseViewHolder(binding.root)
}
