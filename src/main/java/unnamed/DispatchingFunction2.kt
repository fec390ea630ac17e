/*
 * Dispatches one two-argument call to one of 29 numbered behaviours chosen by kind, with any other
 * kind falling through to a counting fallback. Most branches take a View and WindowInsetsCompat
 * and copy one inset edge into a margin, padding or height. Other branches apply ColorResources
 * colours to text views, toolbars and progress indicators, build saver lists from lazy list and
 * grid states, or forward an int to an IntrinsicMeasurable. The branches share no state; kind is
 * fixed at construction, so each instance always runs the same branch.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.navigation.NavHostController
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.coroutines.CoroutineContext
import ru.galnelio.core_common.view.toolbar.SimpleToolbar
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_text_parser_api.views.SimpleTextView

/**
 * Shared two-argument callback; [kind] selects which behaviour runs.
 */
class DispatchingFunction2(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Most branches cast their arguments to the types that kind expects, so a mismatched pair
     * throws ClassCastException before any view or state is touched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Compares with equals, so two nulls are equal and a null against a non-null is not.
            0 -> p1 == p2
            1 -> {
                p1 as View
                p2 as WindowInsetsCompat
                // updateLayoutParams casts the current params to MarginLayoutParams and assigns
                // them back after the block, which requests a new layout; a view whose params are
                // not margin params throws here.
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    bottomMargin = 0
                }
                // Returns the insets unchanged, so whoever receives the result sees the same
                // values this branch read.
                p2
            }
            2 -> {
                p1 as View
                p2 as WindowInsetsCompat
                // 527 is the inset type mask used for the bottom/top offsets
                val insets = p2.getInsets(527)
                // The cast runs before the padding change, so a view without margin params throws
                // with its padding untouched.
                val params = p1.layoutParams as ViewGroup.MarginLayoutParams
                // Only the bottom padding changes and the other three sides keep their values; a
                // bottom inset of 48 gives a bottom padding of 48.
                p1.updatePadding(bottom = insets.bottom)
                p1.layoutParams = params
                p2
            }
            3 -> {
                p1 as View
                p2 as WindowInsetsCompat
                val top = p2.getInsets(527).top
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The view's height becomes the top inset, so a top inset of 24 makes the view
                    // 24 pixels tall and a zero inset collapses it.
                    height = top
                }
                p2
            }
            4 -> {
                val composer = p1 as GapComposer
                // i0 runs before the holder insets are read and s(false) runs after, and this
                // order is kept.
                composer.i0(26804382)
                val holderInsets = WindowInsetsHolder.Companion.b(composer).c
                // The combined insets from this call are what the branch returns.
                val windowInsets2 = WindowInsetsKt.d(holderInsets, WindowInsetsSides.i)
                composer.s(false)
                windowInsets2
            }
            5 -> {
                p1 as View
                p2 as WindowInsetsCompat
                val insets = p2.getInsets(527)
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.bottom
                }
                p2
            }
            6 -> {
                p1 as View
                p2 as WindowInsetsCompat
                // Unlike the branches that pass 527, this one reads only the status-bar insets.
                val insets = p2.getInsets(WindowInsetsCompat.Type.statusBars())
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
                p2
            }
            7 -> {
                p1 as ColorResources
                p2 as SimpleTextView
                p2.setLinkColor(p1.accentColor())
                Unit
            }
            8 -> {
                p1 as LazyGridItemSpanScope
                p2 as Int
                // Every item spans one cell; the item index in p2 is cast but never read.
                GridItemSpan(1)
            }
            9 -> {
                p1 as SaverScope
                p2 as LazyGridState
                // The two values are read in a fixed order, and that order is the order of the
                // returned list.
                listOf(*arrayOf(p2.d.a(), p2.d.b()))
            }
            10 -> {
                p1 as SaverScope
                p2 as LazyListState
                listOf(*arrayOf(p2.e.a(), p2.e.b()))
            }
            11 -> {
                p1 as SaverScope
                p2 as LazyStaggeredGridState
                // Both list elements come from the same object c, read once through let.
                p2.c.let { listOf(*arrayOf(it.b, it.d)) }
            }
            12 -> {
                p1 as ColorResources
                p2 as SimpleTextView
                p2.setLinkColor(p1.accentColor())
                Unit
            }
            13 -> {
                p1 as View
                p2 as WindowInsetsCompat
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    bottomMargin = 0
                }
                p2
            }
            14 -> {
                p1 as SaverScope
                (p2 as NavHostController).j()
            }
            15 -> {
                p1 as View
                val bottomY = p2 as WindowInsetsCompat
                // Behaves like kinds 5 and 16: the bottom margin takes the bottom inset of mask
                // 527, e.g. 48 gives a bottom margin of 48.
                val insets = bottomY.getInsets(527)
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.bottom
                }
                bottomY
            }
            16 -> {
                p1 as View
                p2 as WindowInsetsCompat
                val insets = p2.getInsets(527)
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.bottom
                }
                p2
            }
            17 -> {
                p1 as View
                p2 as WindowInsetsCompat
                val insets = p2.getInsets(WindowInsetsCompat.Type.statusBars())
                p1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
                p2
            }
            // Kinds 18 to 21 each pass p2 as the only argument to one member of the measurable and
            // return its result unchanged.
            18 -> (p1 as IntrinsicMeasurable).S(p2 as Int)
            19 -> (p1 as IntrinsicMeasurable).o(p2 as Int)
            20 -> (p1 as IntrinsicMeasurable).b(p2 as Int)
            21 -> (p1 as IntrinsicMeasurable).m(p2 as Int)
            22 -> {
                p1 as ColorResources
                p2 as SimpleTextView
                p2.setLinkColor(p1.accentColor())
                Unit
            }
            23 -> {
                p1 as ColorResources
                p2 as SimpleTextView
                p2.setLinkColor(p1.accentColor())
                Unit
            }
            24 -> {
                p1 as ColorResources
                p2 as SimpleToolbar
                // The toolbar takes the background colour, whereas the text-view branches use the
                // accent colour.
                p2.setBackgroundColor(p1.backgroundColor())
                Unit
            }
            25 -> {
                p1 as ColorResources
                p2 as LinearProgressIndicator
                // The accent colour is passed as a one-element array, so the indicator gets a
                // single colour.
                p2.setIndicatorColor(*intArrayOf(p1.accentColor()))
                Unit
            }
            26 -> {
                p1 as ColorResources
                p2 as CircularProgressIndicator
                p2.setIndicatorColor(*intArrayOf(p1.accentColor()))
                Unit
            }
            27 -> {
                p1 as ColorResources
                p2 as SimpleTextView
                p2.setLinkColor(p1.accentColor())
                Unit
            }
            28 -> {
                p1 as ColorResources
                p2 as SimpleTextView
                p2.setLinkColor(p1.accentColor())
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here; when applied once per
                // element starting from 0, it yields the element count, e.g. 0, 1, 2, 3 for three
                // elements.
                val count = p1 as Int
                p2 as CoroutineContext.Element
                count + 1
            }
        }
    }
}
