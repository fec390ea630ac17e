/*
 * Shows one card row, with a network icon, title, optional subtitle and an accessory icon, or a
 * shimmer placeholder while loading is true. The properties are plain fields applied only when
 * update() runs, which init calls once; onClick differs, since its setter registers the click
 * listener at once.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayCardItemBinding
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.views.interfaces.ICardItemView

/**
 * Class responsible for single card item view
 */
class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ICardItemView {

    /**
     * Variable to hold reference to binding for view
     */
    private val binding: YandexpayCardItemBinding

    /**
     * Icon id of card item
     */
    override var image: Int? = null

    /**
     * Accessory type of card
     */
    override var accessoryType: ICardItemView.AccessoryType = ICardItemView.AccessoryType.None

    /**
     * Title of card item
     */
    override var title: String = ""

    /**
     * Subtitle of card item
     */
    override var subtitle: String = ""

    /**
     * Variable to indicate whether view is in loading state or not
     */
    override var loading: Boolean = false

    /**
     * Function that should be invoked on view click
     */
    override var onClick: () -> Unit = {}
        set(value) {
            // Each assignment replaces the view's click listener with one calling the new lambda;
            // until the first assignment no listener is registered.
            field = value
            setOnClickListener { value() }
        }

    init {
        binding = YandexpayCardItemBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

        // The same drawable object serves as both the row background and the shimmer background,
        // so the placeholder matches the row's fill.
        val shimmerColor = ResourcesCompat.getDrawable(resources, R.drawable.card_item_background, context.theme)

        binding.root.also { container ->
            container.foreground = ResourcesCompat.getDrawable(container.resources, R.drawable.card_item_foreground, context.theme)
            container.isClickable = true
            container.isFocusable = true
            container.background = shimmerColor

            binding.yandexpayShimmer.background = shimmerColor
        }

        update()
    }

    /**
     * Load image by image id
     */
    private fun loadImage(imageView: ImageView, image: Int) {
        // Resolves the resource with the current theme and replaces whatever drawable the view
        // held.
        val drawable = ResourcesCompat.getDrawable(resources, image, context.theme)
        imageView.setImageDrawable(drawable)
    }

    /**
     * Function to update view to actual view state
     */
    override fun update() {
        // Loading hides the text, icon and both accessory slots; the subtitle is not shown in the
        // other branch because the non-loading path below decides it.
        if (loading) {
            makeGone(binding.yandexpayCardTitle)
            makeGone(binding.yandexpayCardSubtitle)
            makeGone(binding.yandexpayCardItemImage)
            makeGone(binding.yandexpayCardItemAccessoryImageCenter)
            makeGone(binding.yandexpayCardItemAccessoryImageTop)
            makeVisible(binding.yandexpayShimmer)
        } else {
            makeGone(binding.yandexpayShimmer)
            makeVisible(binding.yandexpayCardTitle)
            makeVisible(binding.yandexpayCardItemImage)
        }

        // At most one accessory slot is visible: disclosure goes in the centered slot, checkmark
        // in the top slot, and None hides both.
        if (!loading) {
            when (accessoryType) {
                ICardItemView.AccessoryType.None -> {
                    makeGone(binding.yandexpayCardItemAccessoryImageTop)
                    makeGone(binding.yandexpayCardItemAccessoryImageCenter)
                }
                ICardItemView.AccessoryType.Disclosure -> {
                    makeGone(binding.yandexpayCardItemAccessoryImageTop)
                    makeVisible(binding.yandexpayCardItemAccessoryImageCenter)
                    loadImage(binding.yandexpayCardItemAccessoryImageCenter, R.drawable.ic_disclosure)
                }
                ICardItemView.AccessoryType.Checkmark -> {
                    makeGone(binding.yandexpayCardItemAccessoryImageCenter)
                    makeVisible(binding.yandexpayCardItemAccessoryImageTop)
                    loadImage(binding.yandexpayCardItemAccessoryImageTop, R.drawable.ic_checkmark)
                }
                else -> { }
            }

            binding.yandexpayCardTitle.text = title

            // An empty subtitle hands its line to the title: subtitle "" lets the title wrap to 2
            // lines, while any other subtitle limits the title to 1.
            if (subtitle.isEmpty()) {
                makeGone(binding.yandexpayCardSubtitle)
                binding.yandexpayCardTitle.maxLines = 2
            } else {
                makeVisible(binding.yandexpayCardSubtitle)
                binding.yandexpayCardSubtitle.text = subtitle
                binding.yandexpayCardTitle.maxLines = 1
            }

            // A null image id yields a null drawable, which clears any icon set by an earlier
            // update.
            val networkDrawable = image?.let { ResourcesCompat.getDrawable(resources, it, context.theme) }
            binding.yandexpayCardItemImage.setImageDrawable(networkDrawable)
        }
    }
}
