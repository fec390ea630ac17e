/*
 * Shows a one-line placeholder for an embedded entry. When the embed is missing or unavailable, it
 * shows a grey notice. Otherwise it shows a green prompt that, when tapped, passes the original
 * entry's id to listener.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.view.LayoutInflater
import ru.galnelio.core_utils.view.ktx.setUserInteractionEnabled
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockNestedEmbedBinding
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class NestedEmbedBlockView @JvmOverloads constructor(
    context: Context
) : BlockView<BlockData<EmbedEntryPojo?>>(context, null) {

    private val binding = WidgetBlockNestedEmbedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at click time, so it can be assigned before or after setData.
     */
    var listener: EmbedBlockView.Listener? = null

    override fun setData(data: BlockData<EmbedEntryPojo?>) {
        super.setData(data)
        val embed = data.block

        when {
            // A null embed counts as deleted, while a present but unavailable one gets the
            // not-available text.
            embed == null || embed.isNotAvailable -> {
                with(binding.root) {
                    setTextColor(context.getColor(R.color.grey_ad))
                    setText(
                        if (embed != null && embed.isNotAvailable)
                            R.string.embed_not_available
                        else
                            R.string.embed_deleted
                    )
                }
                setUserInteractionEnabled(false, emptyList())
            }
            else -> {
                with(binding.root) {
                    setTextColor(context.getColor(R.color.green_1))
                    setText(context.getString(R.string.osnova_editor_embed_show_hidden_content_title))
                }
                setUserInteractionEnabled(true, emptyList())

                // embed is smart-cast to non-null in this branch, so originalId is read without a
                // null check.
                setOnClickListener { listener?.onOriginalEntryClick(embed.originalId) }
            }
        }
    }

}
