/*
 * Handles fragment results for the cache settings screen: kind 0 reads an AutoClearCachePeriod and
 * kind 1 reads a WarningDialog.Button from the result bundle, each forwarding to the fragment's
 * view model. The request key p1 is not read, and the call always returns Unit.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import kotlin.NoWhenBranchMatchedException

import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.mvvm.preference.cache.PreferencesCacheFragment

class CacheDialogResultHandler(
    @JvmField val fragment: PreferencesCacheFragment,
    @JvmField val kind: Int
) : Function2<String, Bundle, Any?> {

    override fun invoke(p1: String, p2: Bundle): Any? {
        when(kind) {
            0 -> {
                // API 33 and later use the typed getParcelable; older versions read untyped and
                // safe-cast, so a missing key or a value of another type gives null and the result
                // is ignored.
                val period = if (Build.VERSION.SDK_INT >= 33) {
                    p2.getParcelable("CacheDialogBundleKey", AutoClearCachePeriod::class.java)
                } else {
                    p2.getParcelable<Parcelable>("CacheDialogBundleKey") as? AutoClearCachePeriod
                }
                period?.run {
                    val viewModel = fragment.getViewModel()
                    viewModel.onAutoClearCacheDialogResult(this)
                }
            }
            else -> {
                val button = if (Build.VERSION.SDK_INT >= 33) {
                    p2.getParcelable("WarningDialogBundleKey", WarningDialog.Button::class.java)
                } else {
                    p2.getParcelable<Parcelable>("WarningDialogBundleKey") as? WarningDialog.Button
                }
                button?.run {
                    val viewModel = fragment.getViewModel()
                    // Ordinal 0 does nothing, 1 calls onRemoveCacheWarningDialogResult, and any
                    // other ordinal throws.
                    when (ordinal) {
                        0 -> Unit
                        1 -> viewModel.onRemoveCacheWarningDialogResult()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Unit
    }

}
