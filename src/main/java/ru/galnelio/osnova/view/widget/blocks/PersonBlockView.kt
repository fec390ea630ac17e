/*
 * Binds a person block: an avatar image plus two text lines, each shown only when it has content.
 * setData hides the avatar when the thumbnail has no uuid. It also hides each text view whose
 * source string is null or empty; otherwise it fills that text with links and applies the dynamic
 * colour set. Inside an entry the text is unlimited and selectable; elsewhere each text view is
 * cut to two lines with an ellipsis.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.databinding.WidgetBlockPersonBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class PersonBlockView constructor(context: Context) :
    BlockView<BlockData<PersonBlockView.Data>>(context, null) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    data class Data(
        val person: Embeds.DBBlockPerson,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    )

    private val binding: WidgetBlockPersonBinding = WidgetBlockPersonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        BlockView.initDebugFeatures(binding.root)
    }

    override fun setData(data: BlockData<Data>) {
        // Read before super.setData, but taken from the argument itself, so it always matches the
        // data.inEntry used below.
        val isFull = data.inEntry
        super.setData(data)
        val blockData = data.block

        // Avatar
        val uuid = blockData.person.thumb?.uuid
        if (uuid != null) {
            // The avatar URL is built from the thumbnail uuid alone; a thumbnail without a uuid is
            // handled the same as no thumbnail.
            val url = Leonardo.scaledUrl(700, uuid)
            binding.avatar.setAvatar(Avatar.Default(url))
            binding.avatar.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the avatar takes no space for a person without a
            // thumbnail.
            binding.avatar.visibility = View.GONE
        }

        // Subtitle
        if (blockData.person.title.isNullOrEmpty()) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.apply {
                maxLines = if (isFull) Int.MAX_VALUE else 2
                ellipsize = if (isFull) null else TextUtils.TruncateAt.END
                visibility = View.VISIBLE

                setTextWithLinks(
                    text = blockData.person.title,
                    withLinks = data.inEntry,
                    selectable = data.inEntry,
                    longClickListener = onHyperlinkLongClickListener,
                    anchorClickListener = onAnchorClickListener
                )
                updateByDynamicResources(
                    blockData.dynamicColors,
                    ::applyTextColorSecondary
                )
            }
        }

        // The name view carries person.description and uses the primary colour rather than the
        // secondary one.
        if (blockData.person.description.isNullOrEmpty()) {
            binding.name.visibility = View.GONE
        } else {
            binding.name.apply {
                maxLines = if (isFull) Int.MAX_VALUE else 2
                ellipsize = if (isFull) null else TextUtils.TruncateAt.END
                visibility = View.VISIBLE

                setTextWithLinks(
                    text = blockData.person.description,
                    withLinks = data.inEntry,
                    selectable = data.inEntry,
                    longClickListener = onHyperlinkLongClickListener,
                    anchorClickListener = onAnchorClickListener
                )
                updateByDynamicResources(
                    blockData.dynamicColors,
                    ::applyTextColorPrimary
                )
            }
        }
    }
}
