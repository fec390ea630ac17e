/*
 * Shows one avatar as an image with a name, or a shimmer placeholder while no image is set, laid
 * out horizontally and aligned to the end. The image, name and disabled properties are plain
 * fields, so a caller assigns them and then calls update() to push them into the views; init calls
 * update() once to draw the default, image-less state.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.core.databinding.YandexpayAvatarViewBinding
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.extensions.makeVisible
import com.yandex.pay.core.ui.views.interfaces.IAvatarView

/**
 * Class responsible for single avatar view
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IAvatarView {

    /**
     * Variable to hold reference to binding for view
     */
    private val binding: YandexpayAvatarViewBinding

    /**
     * Avatar image
     */
    override var image: Drawable? = null

    /**
     * Avatar disabled state
     */
    override var disabled: Boolean = false

    /**
     * Avatar name
     */
    override var name: String = ""

    init {
        binding = YandexpayAvatarViewBinding.inflate(
            LayoutInflater.from(context), this
        )

        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL

        // Clips the avatar image to its view outline, so it takes the outline's shape rather than
        // a plain rectangle.
        binding.yandexpayAvatarImage.clipToOutline = true
        update()
    }

    /**
     * Function to update view to actual view state
     */
    override fun update() {
        binding.yandexpayAvatarName.text = name

        // A null image means the avatar is not ready: name and image are hidden together and only
        // the shimmer shows, even if name is already set.
        if (image == null) {
            makeGone(binding.yandexpayAvatarName)
            makeGone(binding.yandexpayAvatarImage)
            makeVisible(binding.yandexpayShimmer)
        } else {
            makeGone(binding.yandexpayShimmer)
            makeVisible(binding.yandexpayAvatarName)
            makeVisible(binding.yandexpayAvatarImage)
            binding.yandexpayAvatarImage.setImageDrawable(image)
        }

        // All three flags follow disabled, so a disabled avatar takes no clicks or focus.
        binding.root.isClickable = !disabled
        binding.root.isFocusable = !disabled
        binding.root.isEnabled = !disabled
    }
}
