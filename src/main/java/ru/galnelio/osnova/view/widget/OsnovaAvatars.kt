package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import coil3.load
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.leonardo.LeonardoOsnova

/**
 * A row of small round avatars overlapping each other, the first one on top.
 */
class OsnovaAvatars @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Shows up to three avatars; each entry is an image url or a leonardo uuid.
     */
    fun setAvatars(avatars: List<String>) {
        removeAllViews()
        val size = AVATAR_SIZE_DP.dpToPxInt(context)
        avatars.take(MAX_AVATARS).forEachIndexed { index, avatar ->
            val image = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Earlier avatars lie on top of the later ones.
                translationZ = (MAX_AVATARS - index).toFloat()
                load(LeonardoOsnova.buildScaledUrl(64, avatar)) {
                    placeholder(R.drawable.ic_default_avatar)
                    transformations(CircleCropTransformation())
                }
            }
            val params = LayoutParams(size, size).apply {
                if (index > 0) marginStart = -(size / 3)
            }
            addView(image, params)
        }
    }

    private companion object {
        const val MAX_AVATARS = 3
        const val AVATAR_SIZE_DP = 24
    }
}
