/*
 * Shows a post's action buttons from a Data snapshot given to bindData and sends their clicks to a
 * replaceable Listener. Click handlers are installed on attach. bindData fills each button, shows
 * or hides the comments and menu buttons, then sets the gaps between buttons by whether the
 * preceding button shows its counter.
 */
package ru.galnelio.osnova.view.widget.postMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetPostMenuBinding
import ru.galnelio.osnova.view.widget.CommentIconView
import ru.galnelio.osnova.view.widget.IconCountView
import ru.galnelio.osnova.view.widget.postMenu.views.ViewsButton
import ru.galnelio.osnova.view.widget.viewInterfaces.CounterVisibility

/**
 * Hilt generates Hilt_PostMenuView as a ConstraintLayout subclass that performs field injection,
 * which is why the class extends it instead of ConstraintLayout.
 */
@AndroidEntryPoint(ConstraintLayout::class)
class PostMenuView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : Hilt_PostMenuView(context, attributeSet, defStyle) {
    /**
     * One immutable snapshot of everything bindData needs. The comments part carries its own color
     * set, separate from the injected one.
     */
    data class Data(
        val views: Views,
        val comments: Comments,
        val favorites: Favorites,
        val gift: Gift,
    ) {
        data class Views(
            val count: Int,
            val onlineCount: Int
        )
        data class Comments(
            val isEnabled: Boolean,
            val count: Int,
            val newCount: Int,
            val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
        )
        data class Favorites(
            val count: Int,
            val isAddedToFavorite: Boolean
        )
        data class Gift(val isAvailable: Boolean)
    }

    interface Listener {
        fun onViewsClick()
        fun onCommentsClick()
        fun onShareClick()
        fun onFavoriteToggled(isFavorite: Boolean)
        fun onMenuClick()
    }

    /**
     * This field is lateinit, so bindData reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private val binding: WidgetPostMenuBinding

    var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_post_menu, this)
        binding = WidgetPostMenuBinding.bind(this)
    }

    /**
     * Handlers are set here rather than in init, so a click before the first attach does nothing,
     * and each re-attach just overwrites them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each callback reads listener when the click happens, so replacing listener needs no
        // re-attach.
        // The Listener's names don't say which button calls them; its implementers' bodies do.
        binding.views.setCallbacks { listener?.onShareClick() }
        binding.comments.setListener { listener?.onFavoriteToggled(binding.comments.getView<CommentIconView>().hasNewComments) }
        binding.share.setOnClickListener { listener?.onViewsClick() }
        binding.favorites.setListener {
            listener?.onMenuClick()
        }
        binding.menu.setOnClickListener { listener?.onCommentsClick() }
    }

    fun bindData(data: Data) {
        binding.views.let { viewsButton ->
            data.views.let { views ->
                viewsButton.setContent(views)
            }
        }

        binding.comments.let { commentsButton ->
            data.comments.let { commentCount ->
                commentsButton.isVisible = commentCount.isEnabled
                // getView casts the first child of the comments card, so a child of another type
                // throws ClassCastException here.
                commentsButton.getView<CommentIconView>().let {
                    val comments = commentCount.count
                    val newComments = commentCount.newCount
                    it.setNewComments(newComments, comments)
                    it.reload(commentCount.dynamicColors)
                }
            }
        }

        binding.favorites.let { favoritesButton ->
            data.favorites.let { favorites ->
                val favoritesIcon = favoritesButton.getView<IconCountView>()
                // The active tint is reset on every bind from the injected colors' prototype,
                // while the comments icon reloads from the color set in Data.
                favoritesIcon.tintActive = Color.Raw(dynamicColors.getPrototype().activeColor)
                val state =
                    if (favorites.isAddedToFavorite) IconCountView.State.ACTIVE
                    else IconCountView.State.DEFAULT
                favoritesIcon.update(state, favorites.count)
            }
        }

        binding.menu.isVisible = data.gift.isAvailable

        // Correct start margin of buttons
        val buttons = listOf(binding.comments, binding.favorites, binding.share)
        // Index 0 has no predecessor and keeps its layout margin. For example, if the comments
        // counter is visible, favorites gets 4dp, otherwise 8dp, and share then depends on the
        // favorites counter.
        buttons.forEachIndexed { index, button ->
            val prev = buttons.getOrNull(index - 1) ?: return@forEachIndexed

            (button.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                val counter = prev.children.first() as CounterVisibility
                lp.marginStart =
                    if (counter.isCounterVisible) dpToPxInt(4, context)
                    else dpToPxInt(8, context)
                // Setting layoutParams again requests a new layout, so the changed margin takes
                // effect.
                button.layoutParams = lp
            }
        }
    }
}
