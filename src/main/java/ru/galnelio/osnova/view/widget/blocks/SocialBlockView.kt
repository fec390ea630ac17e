/*
 * Renders a social post block by inflating one of two layouts, chosen by socialType, into this
 * view on every setData call. Author, text and time fill the chosen layout. Both layouts pass
 * their media container to bindMedium, which parses the stored JSON with the injected gson and
 * shows only the first medium, sized from displayWidth. Text goes through setTextWithLinks with
 * elementsClickable and the hyperlink and anchor listeners, so those fields should be set before
 * setData.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import coil3.load
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.osnova.databinding.WidgetBlockTelegramBinding
import ru.galnelio.osnova.databinding.WidgetBlockTwitterBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.ktx.SocialMediaListTypeToken
import ru.galnelio.osnova.sdk.model.SocialMedium
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

/**
 * A tweet or a Telegram post: author, text, the first attached medium and, for tweets, the likes.
 * socialType picks the layout and must be set before the first setData.
 */
@AndroidEntryPoint(BlockView::class)
class SocialBlockView(context: Context) : Hilt_SocialBlockView<BlockData<Embeds.DBBlockSocial>>(context, null) {

    enum class Type { TWEET, TELEGRAM }

    /**
     * Parses the media list that the block stores as JSON.
     */
    @Inject
    lateinit var gson: Gson

    var socialType: Type = Type.TWEET

    /**
     * Whether links in the text react to taps.
     */
    var elementsClickable: Boolean = false

    /**
     * Width available to the block, used to size the attached medium.
     */
    var displayWidth: Int = 0

    override fun setData(data: BlockData<Embeds.DBBlockSocial>) {
        super.setData(data)
        // Earlier children are removed first, so a rebind or a changed socialType never stacks two
        // layouts.
        removeAllViews()
        val social = data.block
        val inflater = LayoutInflater.from(context)
        when (socialType) {
            Type.TWEET -> WidgetBlockTwitterBinding.inflate(inflater, this, true).apply {
                avatarView.load(social.avatar)
                nameText.text = social.name
                handleText.text = social.username
                bodyText.setTextWithLinks(social.text, elementsClickable, false, onHyperlinkLongClickListener, onAnchorClickListener)
                // A null time clears the date text.
                dateText.text = social.time?.let { formatTime(it) }
                likesText.text = social.likesCount.toString()
                // The count and its icon hide together at zero.
                likesText.isVisible = social.likesCount > 0
                likeIcon.isVisible = social.likesCount > 0
                bindMedium(container, social.media)
            }
            Type.TELEGRAM -> WidgetBlockTelegramBinding.inflate(inflater, this, true).apply {
                imageView.load(social.avatar) { transformations(CircleCropTransformation()) }
                titleText.text = social.name
                subtitleText.text = social.time?.let { formatTime(it) }
                sourceText.setTextWithLinks(social.text, elementsClickable, false, onHyperlinkLongClickListener, onAnchorClickListener)
                // The quote line's visibility follows quotedPostUrl, while its text is the quoted
                // author's name.
                quoteText.isVisible = social.quotedPostUrl != null
                quoteText.setTextWithLinks(social.quotedPostAuthorName, elementsClickable, false, onHyperlinkLongClickListener, onAnchorClickListener)
                bindMedium(container, social.media)
            }
        }
    }

    private fun bindMedium(container: ViewGroup, mediaJson: String?) {
        container.removeAllViews()
        // A null string or an empty list leaves no medium, which hides the container and ends the
        // method.
        val medium = mediaJson
            ?.let { gson.fromJson<List<SocialMedium>>(it, SocialMediaListTypeToken().type) }
            ?.firstOrNull()
        container.isVisible = medium != null
        medium ?: return

        // Without a known displayWidth the image fills the container's width.
        val width = if (displayWidth > 0) displayWidth else ViewGroup.LayoutParams.MATCH_PARENT
        // Without a stored ratio, one is derived from the thumbnail: 1200x800 gives 1.5, and with
        // a displayWidth of 600 the height becomes 600 / 1.5 = 400. A missing or zero side leaves
        // the ratio null and the height wrap_content.
        val ratio = medium.ratio ?: run {
            val w = medium.thumbnailWidth ?: 0
            val h = medium.thumbnailHeight ?: 0
            if (w > 0 && h > 0) w.toDouble() / h else null
        }
        val height = if (displayWidth > 0 && ratio != null && ratio > 0) {
            (displayWidth / ratio).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
            load(medium.thumbnailSource)
        }
        container.addView(imageView, ViewGroup.LayoutParams(width, height))
    }

    /**
     * time is in seconds since the epoch.
     */
    private fun formatTime(time: Long): String =
        DateUtils.formatDateTime(context, time * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
}
