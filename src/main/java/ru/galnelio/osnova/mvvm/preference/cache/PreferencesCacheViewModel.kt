/*
 * Backs the cache settings screen. It combines the formatted cache size with the auto-clear period
 * from CacheManager to build a list holding a spacer and two clickable rows, exposed as
 * preferenceItems. A click on a row goes through entityListener, which opens either a warning
 * dialog or the period dialog. The dialog results come back through
 * onRemoveCacheWarningDialogResult and onAutoClearCacheDialogResult. The cache size stays null
 * until refreshCacheSize or a clear run fills it in.
 */
package ru.galnelio.osnova.mvvm.preference.cache

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.extentions.simpleName
import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.createText
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_cache.CacheManager
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.mvvm.preference.cache.ktx.asStringId
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem

@HiltViewModel
class PreferencesCacheViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val snackbarDelegate: SnackbarDelegate,
    private val loadingIndicatorManager: LoadingIndicatorManager,
    private val cacheManager: CacheManager,
    navigationEventBus: NavigationEventBus,
    screenTimeSpentDelegate: ScreenHitDelegate
) : ViewModel(), SnackbarDelegate by snackbarDelegate, NavigationEventBus by navigationEventBus, ScreenHitDelegate by screenTimeSpentDelegate {

    /**
     * The constant names double as the rows' entityKey values, so the click handler can map a key
     * back with valueOf.
     */
    enum class ScreenItems {
        CLEAR_CACHE,
        AUTO_CLEAR_CACHE
    }

    private val entityListener = object : EntityListener {
        override fun onEntityClick(entityKey: String) {
            viewModelScope.launch {
                // valueOf throws on an unknown key, and runCatching turns that into null, so a
                // click with an unrecognised key is ignored.
                when (runCatching { ScreenItems.valueOf(entityKey) }.getOrNull()) {
                    ScreenItems.CLEAR_CACHE -> {
                        // Cancel is placed on the positive button and the clear action on the
                        // negative one, which is why onRemoveCacheWarningDialogResult clears the
                        // cache on NEGATIVE.
                        val args = WarningDialog.createBundle(
                            titleRes = R.string.clear_cache,
                            messageRes = R.string.clear_cache_warning,
                            positiveTextRes = R.string.cancel,
                            negativeTextRes = R.string.clear_cache,
                        )
                        navigate(ScreenData.ById(R.id.warningDialog, args))
                    }
                    ScreenItems.AUTO_CLEAR_CACHE -> {
                        // The current period is read from the state flow at click time and passed
                        // to the dialog as its argument.
                        val nextScreen = PreferencesCacheFragmentDirections.actionPreferencesCacheToAutoClearCacheDialog(
                            autoClearCachePeriod.value
                        )
                        navigate(ScreenData.ByNavDirections(nextScreen))
                    }
                    null -> {}
                }
            }
        }
    }

    /**
     * A null value means the size has not been loaded yet, and the row then shows the "not
     * available" subtitle instead of a size.
     */
    private val cacheSize = MutableStateFlow<String?>(null)
    private val autoClearCachePeriod = cacheManager.periodStateFlow

    private fun getConfigurationItems(
        cacheSize: String?,
        autoRemoveCachePeriod: AutoClearCachePeriod
    ): List<ListItem> = buildList {
        add(SpaceListItem(SpaceListItem.Data(size = 8)))
        add(
            TextEntityListItem(
                TextEntityListItem.Data(
                    entityKey = ScreenItems.CLEAR_CACHE.name,
                    titleRes = R.string.clear_cache,
                    subtitleText = cacheSize?.let { context.getString(R.string.cache_size, it) } ?: context.getString(R.string.cache_size_not_available),
                    listener = entityListener
                )
            )
        )
        add(
            TextEntityListItem(
                TextEntityListItem.Data(
                    entityKey = ScreenItems.AUTO_CLEAR_CACHE.name,
                    titleRes = R.string.auto_clear_cache,
                    subTitleRes = autoRemoveCachePeriod.asStringId(),
                    listener = entityListener
                )
            )
        )
    }

    /**
     * combine re-runs getConfigurationItems whenever either the size or the period emits.
     * WhileSubscribed stops collecting from the upstream flows when nothing observes the list, and
     * the empty list is the value seen before the first combination.
     */
    val preferenceItems = combine(cacheSize, autoClearCachePeriod, ::getConfigurationItems)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            emptyList()
        )

    private suspend fun showCacheClearedMessage(cacheSize: String) {
        val message = context.getString(R.string.cache_cleared, cacheSize)
        // The helper's result can contain nulls, so they are dropped before the items are shown.
        val snackbarItems = context.createSnackbarItems(message.createText(), R.drawable.ic_done)
        showSnackbar(snackbarItems.filterNotNull())
    }

    /**
     * A failure here shows an error snackbar and returns false, so the caller skips the success
     * message.
     */
    private suspend fun tryToClearCache(): Boolean = runCatching {
        cacheManager.clearCache()
    }.fold(
        onSuccess = {
            true
        },
        onFailure = {
            val snackbarItems = context.createSnackbarItems(createText(R.string.clear_cache_error))
            showSnackbar(snackbarItems.filterNotNull())
            false
        }
    )

    private fun updateCacheSize() {
        // The new size is written to cacheSize, and through combine it rebuilds preferenceItems.
        viewModelScope.launch {
            cacheSize.value = cacheManager.getCacheSizeFormatted()
        }
    }

    fun refreshCacheSize() = updateCacheSize()

    fun onAutoClearCacheDialogResult(period: AutoClearCachePeriod) {
        viewModelScope.launch {
            cacheManager.setAutoClearPeriod(period)
        }
    }

    fun onRemoveCacheWarningDialogResult(button: WarningDialog.Button) {
        when (button) {
            // The dialog's negative button is the one that confirms clearing
            WarningDialog.Button.NEGATIVE -> {
                viewModelScope.launch {
                    loadingIndicatorManager.show(this.simpleName())
                    // The size is captured before clearing, so the success message reports the
                    // amount that was removed. If no size was ever loaded, orEmpty turns the null
                    // into an empty string.
                    val initialSize = cacheSize.value.orEmpty()
                    val isSuccess = tryToClearCache()
                    // tryToClearCache handles failures inside runCatching, so this hide call runs
                    // on both success and failure.
                    loadingIndicatorManager.hide(this.simpleName())
                    if (isSuccess) showCacheClearedMessage(initialSize)
                    // The size is reloaded whether or not clearing succeeded, so the row reflects
                    // the actual cache state.
                    updateCacheSize()
                }
            }
            // Pressing cancel leaves the cache untouched.
            WarningDialog.Button.POSITIVE -> {}
        }
    }
}
