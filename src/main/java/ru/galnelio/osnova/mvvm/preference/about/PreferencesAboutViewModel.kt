/*
 * Backs an about screen: two listener objects turn list-item clicks into emissions on shared flows
 * that the screen collects (app info text, support request, navigation target, egg start), and the
 * shake switch is written to preference storage. Every fifth changelog click starts a colour
 * animation that writes the mysteryEgg field of the current colour variant's prototype, which init
 * resets to 0. Screen-hit calls are delegated to the injected ScreenHitDelegate.
 */
package ru.galnelio.osnova.mvvm.preference.about

import dagger.hilt.android.lifecycle.HiltViewModel

import android.graphics.Color
import android.view.View
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.device.Device
import ru.galnelio.osnova.view.listitem.AppAboutListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem

@HiltViewModel
class PreferencesAboutViewModel @Inject constructor(
    private val device: Device,
    private val preferenceStorage: PreferenceStorage,
    internal val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {
    /**
     * Config changes: the last list is replayed, since it is emitted before the fragment collects.
     */
    internal val itemsFlow = MutableSharedFlow<List<Any>>(replay = 1)
    val itemsFlowView: SharedFlow<List<Any>> = itemsFlow

    /**
     * With no replay, an emission made while nothing collects is dropped, so these one-shot events
     * reach only an active collector.
     */
    private val appInfoFlow = MutableSharedFlow<String>()
    val appInfoFlowView: SharedFlow<String> = appInfoFlow

    private val supportFlow = MutableSharedFlow<Unit>()
    val supportFlowView: SharedFlow<Unit> = supportFlow

    /**
     * Carries navigation targets; the listeners here only ever fill navId.
     */
    private val navigationFlow = MutableSharedFlow<ScreenData>()
    val navigationFlowView: SharedFlow<ScreenData> = navigationFlow

    private val eggFlow = MutableSharedFlow<Unit>()
    val eggFlowView: SharedFlow<Unit> = eggFlow

    /**
     * Logic
     */
    internal var mysteryEggJob: Job? = null
    /**
     * Starts at 1 and is tested before it is incremented, so the 5th, 10th, 15th… changelog clicks
     * start the animation.
     */
    private var tapCount = 1

    /**
     * Sets mysteryEgg to 0 on every variant's prototype when the view model is created.
     */
    init {
        ColorResources.Variants.entries.forEach {
            dynamicColors.getPrototype(it).mysteryEgg = 0
        }
    }

    /**
     * Runs three phases, one step every 10 ms: alpha rises from 0 to 255 at hue 0, then five full
     * hue sweeps at full alpha, then alpha falls from 255 to 0. That is 256 + 1800 + 256 steps, at
     * least about 23 seconds. currentVariant is read on every step, so a variant switch mid-run
     * moves the writes to the new prototype.
     */
    private suspend fun activateMysteryEgg() {
        eggFlow.emit(Unit)
        val saturation = 0.2f
        val brightness = 255
        var lightnessFactor = 0
        while(lightnessFactor <= brightness) {
            // The job runs on Dispatchers.IO, so each write is switched to the main thread; the
            // first argument of HSVToColor is the alpha.
            withContext(Dispatchers.Main) {
                dynamicColors.getPrototype(dynamicColors.currentVariant).mysteryEgg = Color.HSVToColor(lightnessFactor, floatArrayOf(0f, saturation, 1f))
            }
            lightnessFactor++
            delay(10)
        }
        var colorRotation = 0
        // Five rotations of 360 one-degree steps each.
        while(colorRotation < 5) {
            var hue = 0
            while(hue < 360) {
                val prepareColor = floatArrayOf(hue.toFloat(), saturation, 1f)
                withContext(Dispatchers.Main) {
                    dynamicColors.getPrototype(dynamicColors.currentVariant).mysteryEgg = Color.HSVToColor(prepareColor)
                }
                hue++
                delay(10)
            }
            colorRotation++
        }
        // The loop runs down to 0 inclusive, so the last colour written is fully transparent.
        lightnessFactor = 255
        while (lightnessFactor >= 0) {
            withContext(Dispatchers.Main) {
                dynamicColors.getPrototype(dynamicColors.currentVariant).mysteryEgg = Color.HSVToColor(
                    lightnessFactor,
                    floatArrayOf(0f, saturation, 1f)
                )
            }
            lightnessFactor--
            delay(10)
        }
    }

    /**
     * Binder
     */
    internal val aboutListener = object : AppAboutListItem.Listener {
        override fun onChangelogClicked() {
            if(tapCount % 5 == 0) {
                // Cancels any running animation before a new one starts, so two loops never write
                // the field at the same time.
                mysteryEggJob?.cancel()
                mysteryEggJob = viewModelScope.launch(Dispatchers.IO) {
                    activateMysteryEgg()
                }
            }
            tapCount++
        }

        // Returns true so the long click counts as handled; the agent string is fetched and
        // emitted on the main dispatcher.
        override fun onMainLayoutLongClicked(view: View): Boolean {
            viewModelScope.launch(Dispatchers.Main) {
                var info = ""
                try {
                    // The same agent string the app sends with its requests.
                    info = device.getUserAgent()
                } catch (e: Exception) {
                    // on failure an empty string is emitted
                }
                appInfoFlow.emit(info)
            }
            return true
        }
    }

    internal val entityListener = object : TextSwitchEntityListItem.Listener {

        // Only the shake key is stored; any other key is ignored.
        override fun onSwitchChanged(key: String, checked: Boolean) {
            when (key) {
                APP_ABOUT_SHAKE -> {
                    preferenceStorage.appFeedbackShake = checked
                }
                else -> {
                }
            }
        }

        // Each known key maps to one flow emission; unknown keys do nothing.
        override fun onEntityClick(entityKey: String) {
            viewModelScope.launch(Dispatchers.Main) {
                when (entityKey) {
                    APP_ABOUT_SUPPORT -> {
                        supportFlow.emit(Unit)
                    }
                    APP_ABOUT_PLAY -> {
                        navigationFlow.emit(ScreenData(R.id.mediaGameYaFragment))
                    }
                    APP_ABOUT_RELAX -> {
                        navigationFlow.emit(ScreenData(R.id.media2048YaFragment))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Three optional navigation targets, all null by default; a collector tells the kind apart by
     * which field is set.
     */
    data class ScreenData(
        val navId: Int? = null,
        val navDirections: NavDirections? = null,
        val navSite: Any? = null
    )

    /**
     * These keys must match the entityKey values given to list items, or the when branches above
     * never match.
     */
    companion object {
        const val APP_ABOUT_SHAKE = "key_about_shake"
        const val APP_ABOUT_SUPPORT = "key_about_support"
        const val APP_ABOUT_PLAY = "key_about_play"
        const val APP_ABOUT_RELAX = "key_about_relax"
    }
}
