/*
 * Inflates a layout holding an avatar and a comment text into this horizontal, vertically centered
 * row, and passes avatar and text updates straight to those child views.
 */
package ru.galnelio.osnova.view.widget.poplularComment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.galnelio.feature_avatar.view.AnimatedAvatarView
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetPostPopularCommentBinding

class PopularCommentView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding: WidgetPostPopularCommentBinding

    init {
        // Inflating with this as the root attaches the layout's views here, so bind(this) on the
        // next line can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_post_popular_comment, this)
        binding = WidgetPostPopularCommentBinding.bind(this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    val playableAvatarView: AnimatedAvatarView get() = binding.avatar
    fun setAvatar(avatar: Avatar) { binding.avatar.setAvatar(avatar) }
    fun setText(text: String) { binding.commentText.text = text }
}
