package unnamed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener

class ListenerAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: Function2<Any?, Any?, Any?>
) : OnApplyWindowInsetsListener, FragmentResultListener, ObserverHandle {
    override fun a(bundle: Bundle, requestKey: String) {
        when (kind) {
            1 -> callback.invoke(requestKey, bundle)
            else -> callback.invoke(requestKey, bundle)
        }
    }

    override fun dispose() {
        val callback = this.callback
        // Reading and replacing SnapshotKt.h inside one block on SnapshotKt.c keeps concurrent
        // replacements under the same lock from being lost.
        synchronized(SnapshotKt.c) {
            // Unregister the first matching observer
            SnapshotKt.h = SnapshotKt.h.minus(callback)
        }
    }

    /**
     * For every kind the callback's result must be a WindowInsetsCompat, or the cast throws.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            0 -> callback.invoke(view, compat) as WindowInsetsCompat
            else -> callback.invoke(view, compat) as WindowInsetsCompat
        }
    }
}
