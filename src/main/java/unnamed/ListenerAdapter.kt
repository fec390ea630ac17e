/*
 * Forwards both fragment results and window insets callbacks to one two-argument function,
 * whichever interface the caller registers.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener

class ListenerAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: Function2<Any?, Any?, Any?>
) : OnApplyWindowInsetsListener, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            // The result is the same for every kind: requestKey and bundle are passed through
            // unchanged.
            1 -> callback.invoke(requestKey, bundle)
            else -> callback.invoke(requestKey, bundle)
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            // The function must return a WindowInsetsCompat, or the cast throws.
            0 -> callback.invoke(view, compat) as WindowInsetsCompat
            else -> callback.invoke(view, compat) as WindowInsetsCompat
        }
    }
}
