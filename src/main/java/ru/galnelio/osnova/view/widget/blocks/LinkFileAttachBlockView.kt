/*
 * Shows a link as a card with its title, lowercase domain and a cover chosen by service. YouTube
 * and Vimeo get a fixed icon and a flat card. Other links load a thumbnail into a bordered,
 * rounded card only inside an entry; outside one the cover is cleared. setLoading, called
 * separately from setData, swaps the body for a spinning loader.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import coil3.load
import coil3.request.error
import coil3.request.placeholder

import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockLinkFileAttachBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.helper.RegExHelper
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class LinkFileAttachBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlockView<LinkFileAttachBlockView.Data>(context, attrs) {
    var listener: Listener? = null
    private val binding: WidgetBlockLinkFileAttachBinding

    init {
        binding = WidgetBlockLinkFileAttachBinding.inflate(LayoutInflater.from(context), this, true)
        // The root card's corners are rounded to 10dp converted to pixels.
        binding.root.radius = 10f.dpToPx(context)
    }

    override fun setData(data: Data) {
        val inEntry = data.inEntry
        super.setData(data)
        val binding = binding
        val title = binding.title
        val cover = binding.cover
        val block = data.block
        title.text = block.title
        binding.domain.text = RegExHelper.getDomain(block.url, true).lowercase()
        when (data.service) {
            Data.SERVICE_YOUTUBE -> {
                setCoverAppearance(false)
                cover.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_youtube))
            }
            Data.SERVICE_VIMEO -> {
                setCoverAppearance(false)
                cover.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_vimeo))
            }
            else -> {
                // For other services the border and radius appear only inside an entry.
                setCoverAppearance(inEntry)
                if (inEntry) {
                    val thumb = block.thumb
                    // The URL is the cropped URL built from the thumb's width, height and uuid. It
                    // falls back to data.imageUrl when there is no thumb or buildCroppedUrl
                    // returns null.
                    val urlFromLeonardo = if (thumb != null) {
                        val uuid = thumb.uuid
                        val width = thumb.width
                        val height = thumb.height
                        LeonardoOsnova.buildCroppedUrl(width, height, true, uuid) ?: data.imageUrl
                    } else {
                        data.imageUrl
                    }
                    // A null or empty URL is replaced by a fixed address instead of skipping the
                    // load. The same default drawable serves as both placeholder and error image.
                    cover.load(if (urlFromLeonardo.isNullOrEmpty()) "https://null" else urlFromLeonardo) {
                        // The request size is 48dp converted with dpToPxSystemInt, while the card
                        // sizes are converted with the view's context.
                        size(48.dpToPxSystemInt())
                        placeholder(R.drawable.ic_coover_default)
                        error(R.drawable.ic_coover_default)
                    }
                } else cover.setImageDrawable(null)
            }
        }
    }

    /**
     * A shown cover gives a 1dp stroke and 4dp radius; a hidden one gives no stroke and square
     * corners. The conversions name this view's context explicitly because a bare context inside
     * apply would resolve to the card's.
     */
    private fun setCoverAppearance(showCover: Boolean) {
        binding.card.apply {
            strokeWidth = if (showCover) 1.dpToPxInt(this@LinkFileAttachBlockView.context) else 0
            radius = if (showCover) 4f.dpToPx(this@LinkFileAttachBlockView.context) else 0f
        }
    }

    /**
     * When loading, the body is hidden and the loader runs the rotate animation. Otherwise the
     * body shows, and the loader is hidden with its animation cleared so it stops spinning.
     */
    fun setLoading(loading: Boolean) {
        binding.apply {
            body.isVisible = !loading
            loader.isVisible = loading
            if (loading) {
                loader.startAnimation(AnimationUtils.loadAnimation(loader.context, R.anim.rotate))
            } else {
                loader.clearAnimation()
            }
        }
    }

    /**
     * service is matched against SERVICE_YOUTUBE (1) and SERVICE_VIMEO (2); any other value takes
     * the thumbnail path.
     */
    data class Data(
        val block: Embeds.DBBlockLink,
        val inEntry: Boolean,
        val imageUrl: String?,
        val service: Int
    ) {
        companion object {
            const val SERVICE_YOUTUBE = 1
            const val SERVICE_VIMEO = 2
        }
    }

    interface Listener
}
