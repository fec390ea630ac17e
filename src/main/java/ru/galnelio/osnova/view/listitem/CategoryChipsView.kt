/*
 * Hosts a Compose chip row inside a FrameLayout, so view-based code can feed it categories and
 * receive chip taps. setCategories writes a Compose state that the content lambda reads, which
 * triggers recomposition. setListener swaps the callback that the row invokes.
 */
package ru.galnelio.osnova.view.listitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsRow

class CategoryChipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so the row shows no chips until setCategories is called.
     */
    private val categoriesState = mutableStateOf<List<CompanyCategoryUiModel>>(emptyList())
    private var listener: Listener? = null

    init {
        ComposeView(context).apply {
            id = R.id.category_chips_compose
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Disposes the composition when the view is detached or when RecyclerView releases it
            // from its pool, so recycled rows do not keep compositions alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            this@CategoryChipsView.addView(this)
            setContent {
                ComposeTheme {
                    CategoryChipsRow(categories = categoriesState.value) {
                        // listener is read when a chip is tapped, not when the content is set. A
                        // later setListener therefore takes effect without recomposing, and with
                        // no listener the tap is ignored.
                        listener?.onCategorySelected(it)
                    }
                }
            }
        }
    }

    fun setCategories(categories: List<CompanyCategoryUiModel>) {
        categoriesState.value = categories
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onCategorySelected(category: CompanyCategoryUiModel)
    }
}
