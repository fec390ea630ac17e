/*
 * Custom layout that shows one advantage row: an icon or an animated avatar, a title that can
 * carry a "new" badge, and a subtitle. Each public property's setter stores the value and then
 * redraws only its own part. The init block seeds these properties from XML attributes, so the
 * inflated views are already filled in once construction ends. The binding must be created before
 * init runs, because every setter touches it.
 */
package ru.galnelio.feature_subscriptions_impl.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.bindText
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.databinding.WidgetPlusAdvantageBinding

class PlusAdvantageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Either an avatar from the avatar feature or a plain drawable. Exactly one of the two child
     * views is visible at a time.
     */
    sealed interface Icon {
        data class Avatar(val avatar: ru.galnelio.feature_avatar.view.Avatar) : Icon
        data class Drawable(val drawable: android.graphics.drawable.Drawable?) : Icon

        companion object {
            /**
             * Drawable with no image, used as the default before init sets the real icon.
             */
            val empty = Drawable(null)
        }
    }

    /**
     * The layout is inflated straight into this FrameLayout (attachToParent = true), so the
     * binding's views are children of this view.
     */
    private val binding = WidgetPlusAdvantageBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Changing this switches the title between plain text and text with the badge.
     */
    var isNew: Boolean = false
        set(value) {
            field = value
            updateTitle()
        }

    var title: Text = Text.empty()
        set(value) {
            field = value
            updateTitle()
        }
    var subtitle: Text = Text.empty()
        set(value) {
            field = value
            updateSubtitle()
        }
    var icon: Icon = Icon.empty
        set(value) {
            field = value
            updateIcon()
        }

    /**
     * Each assignment goes through its setter, which updates the views immediately. Missing
     * attributes fall back to empty text, false, or a null drawable.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PlusAdvantageView, 0, 0)
        try {
            title = typedArray
                .getString(R.styleable.PlusAdvantageView_title)
                ?.let { Text.Plain(it) } ?: Text.empty()

            subtitle = typedArray
                .getString(R.styleable.PlusAdvantageView_subtitle)
                ?.let { Text.Plain(it) } ?: Text.empty()

            isNew = typedArray.getBoolean(R.styleable.PlusAdvantageView_isNew, false)

            // If the attribute is absent, getDrawable gives null, and the icon view is shown with
            // no image.
            icon = Icon.Drawable(typedArray.getDrawable(R.styleable.PlusAdvantageView_icon))
        } finally {
            // A TypedArray must be recycled after use, even when reading fails.
            typedArray.recycle()
        }
    }

    private fun updateIcon() {
        // Copying the var into a local val lets the when use smart casts.
        when (val currentIcon = icon) {
            is Icon.Avatar -> showAvatar(currentIcon.avatar)
            is Icon.Drawable -> showDrawable(currentIcon.drawable)
        }
    }

    private fun showAvatar(avatar: ru.galnelio.feature_avatar.view.Avatar) {
        binding.avatar.setAvatarAndPlayIfAvailable(avatar)
        binding.avatar.isVisible = true
        binding.icon.isVisible = false
    }

    private fun showDrawable(drawable: android.graphics.drawable.Drawable?) {
        binding.icon.setImageDrawable(drawable)
        binding.icon.isVisible = true
        binding.avatar.isVisible = false
    }

    /**
     * Runs on every change to either title or isNew, so both are always reflected together.
     */
    private fun updateTitle() {
        when {
            isNew -> setTitleWithBadge(binding.title, title)
            else -> binding.title.bindText(title)
        }
    }

    private fun updateSubtitle() {
        binding.subtitle.bindText(subtitle)
    }

    // Shows the text followed by the "new" badge icon
    private fun setTitleWithBadge(view: TextView, text: Text) {
        val ssb = SpannableStringBuilder()

        ssb.append(text.toCharSequence(view.resources))
        ssb.append(" ")

        val img = AppCompatResources.getDrawable(
            view.context, R.drawable.ic_new_badge
        ) ?: return

        // ImageSpan needs bounds on its drawable to measure and draw it; here they are the
        // drawable's natural size.
        img.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
        // The space appended above separates the text from the badge.
        val span = ImageSpan(img, ImageSpan.ALIGN_BASELINE)
        // The "?" character is a placeholder that the image span draws over; EXCLUSIVE_EXCLUSIVE
        // keeps the span from growing if text is inserted at either edge.
        ssb.append("?", span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = ssb
    }
}
