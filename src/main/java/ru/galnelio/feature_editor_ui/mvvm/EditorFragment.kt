/*
 * Hosts the editor's Compose UI inside a fragment and reads its launch arguments from the
 * fragment's arguments bundle. The view is a ComposeView whose content comes from
 * navigationContent, given this fragment. Once the view exists, the fragment registers a back
 * handler, hides the bottom navigation, pads the view's bottom edge for system bars and keyboard,
 * and starts tracking time spent on the screen.
 */
package ru.galnelio.feature_editor_ui.mvvm

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class EditorFragment : Hilt_EditorFragment() {

    /**
     * Re-reads the bundle on every access. It throws if the arguments are missing or the "data"
     * entry is absent.
     */
    val data: Data
        get() {
            val arguments = arguments
            val data = if (arguments == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getParcelable overload exists only from API 33 on
                arguments.getParcelable("data", Data::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("data") as? Data
            }
            return requireNotNull(data)
        }

    @Inject lateinit var systemBarSettings: SystemBarSettings
    @Inject lateinit var screenHitDelegate: ScreenHitDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context).also {
        // Disposing with the view tree lifecycle ties the composition to the fragment's view, so
        // it is rebuilt when the view is recreated.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent { navigationContent(this@EditorFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()

        systemBarSettings.hideBottomNavigation()
        WCompatUtil.Builder(view, view).apply {
            doOnApplyWindowInsets { v, insets ->
                v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom)
                insets
            }
        }.apply()
        setupScreenTimeSpentDelegate(screenHitDelegate, ScreenKey.Editor)
    }

    /**
     * Holds the three ids stored under the "data" argument key.
     */
    @Parcelize
    data class Data(
        val postId: Long,
        val initialTopicId: Long,
        val originalPostId: Long
    ) : Parcelable

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }
}
