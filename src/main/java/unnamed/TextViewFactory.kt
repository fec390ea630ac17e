/*
 * Supplies a ViewSwitcher with TextViews inflated from R.layout.feed_error and lets the caller
 * configure each one before it is returned.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import ru.galnelio.osnova.R

class TextViewFactory(
    private val inflater: LayoutInflater,
    private val onViewCreated: Function1<TextView, Unit>
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        // With a null root the inflated view has no parent, so ViewSwitcher can add it. The cast
        // throws if the layout's root is not a TextView.
        val inflate = inflater.inflate(R.layout.feed_error, null) as TextView
        onViewCreated.invoke(inflate)
        return inflate
    }
}
