/*
 * A card-shaped avatar holder that loads the image URL into a centre-cropped image view. Its
 * corner radius is recomputed on each layout from the shape attribute, and its stroke width comes
 * from attributes with a fixed divider colour. It is open so the animated variant can add video on
 * top.
 */
package ru.galnelio.feature_avatar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import com.google.android.material.card.MaterialCardView
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.feature_avatar.R

open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    // 1 when no shape attribute is set, which means a circle
    private val shape: Any

    /**
     * The image target for every load; it is added to the card as soon as it is built.
     */
    val imageView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
        addView(this)
    }

    init {
        // Attributes are read by index: 0 is the shape string and 1 is the stroke width,
        // defaulting to 0.5dp.
        with(context.obtainStyledAttributes(attrs, R.styleable.AvatarYourself, 0, 0)) {
            // getString returns a String, so any value set here means rounded corners rather than
            // a circle.
            shape = getString(0) ?: 1
            val stroke = getDimension(1, dpToPxSystem(0.5f))
            val colorStroke = getContext().getColor(R.color.divider_deep)
            setStrokeWidth(stroke.toInt())
            setStrokeColor(colorStroke)
        }
        AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            addView(this)
        }
        cardElevation = 0f
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A 48px tall view gets a radius of 24, which is round only when the view is square.
        radius = when (shape) {
            1 -> (height / 2).toFloat()
            else -> dpToPxInt(8, context).toFloat()
        }
    }

    /**
     * Shows the default placeholder until the new image loads.
     */
    open fun setAvatar(avatar: Avatar) {
        SingletonImageLoader.get(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
            .data(avatar.imageUrl).target(imageView)
            .placeholder(R.drawable.ic_user_roundplaceholder).build()
        )
    }

    /**
     * Uses the currently shown drawable as the placeholder, so the old image stays visible until
     * the new one arrives. It falls back to the default placeholder when the view is empty.
     */
    fun setAvatarKeepCurrent(avatar: Avatar) {
        SingletonImageLoader.get(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
            .data(avatar.imageUrl).target(imageView).apply {
                val current = imageView.drawable
                when {
                    current != null -> placeholder(current)
                    else -> placeholder(R.drawable.ic_user_roundplaceholder)
                }
            }.build())
    }

    companion object

}
