/*
 * Shows a compose prompt with the signed-in subsite's avatar and text, image and link buttons,
 * each passing its click to the Listener. All setup happens once in init, so the avatar is the one
 * for the subsite current at construction.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetBlockEntryWriteBinding
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.core_utils.drawable.DrawableHelper

@AndroidEntryPoint(FrameLayout::class)
class EntryWriteBlockView(
    context: Context,
    attributeSet: AttributeSet?
) : Hilt_EntryWriteBlockView(context, attributeSet) {

    interface Listener {
        fun onImageClicked()
        fun onLinkClicked()
        fun onTextClicked()
    }

    @Inject
    lateinit var auth: Auth

    var listener: Listener? = null

    private val binding = WidgetBlockEntryWriteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads auth during init, so it must already be injected here; with no current subsite a
        // null avatarUuid is passed.
        val path = LeonardoOsnova.buildScaledUrl(310, auth.currentSubsite()?.avatarUuid)
        Picasso.get()
            .load(if (path.isNullOrEmpty()) "http://null" else path)
            .resize(30.dpToPx(context), 30.dpToPx(context))
            .centerCrop()
            .placeholder(R.drawable.osnova_common_circle_placeholder)
            .error(R.drawable.osnova_common_circle_placeholder)
            .into(binding.avatarImage)

        // Each icon container gets its own drawable, built with the same settings.
        binding.imageIconContainer.background = DrawableHelper
            .newGradientBuilder(context)
            .setShape(1)
            .setColor(R.color.osnova_theme_skins_EditorAttachButtonBackground)
            .setSize(30, 30)
            .getDrawable

        binding.linkIconContainer.background = DrawableHelper
            .newGradientBuilder(context)
            .setShape(1)
            .setColor(R.color.osnova_theme_skins_EditorAttachButtonBackground)
            .setSize(30, 30)
            .getDrawable

        // While listener is null, these clicks are ignored.
        binding.textButton.setOnClickListener { listener?.onTextClicked() }
        binding.imageButton.setOnClickListener { listener?.onImageClicked() }
        binding.linkButton.setOnClickListener { listener?.onLinkClicked() }
    }
}
