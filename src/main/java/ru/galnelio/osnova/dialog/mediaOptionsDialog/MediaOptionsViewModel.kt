/*
 * Backs a media options dialog by reading its arguments from saved state once, building the option
 * list from them, and sending each chosen option id to a copy, gallery-save or favorite action.
 * Work that should outlive the dialog runs in the injected appScope, while viewModelScope emits a
 * signal on messageEvents once an action has started. Gallery saves download directly only on API
 * 29+ and otherwise emit on imageSavedEvents or mediaSavedEvents. Snackbars go through the
 * delegated SnackbarDelegate.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createTextHelper
import ru.galnelio.feature_analytics.AnalyticsEvent.Gif.RemoveFromFavourite
import ru.galnelio.feature_analytics.AnalyticsEvent.Gif.SaveToFavourite
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.R
import ru.galnelio.osnova.dialog.mediaOptionsDialog.components.MediaOptionItem
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.usecase.gif.AddFavoriteGifUseCase
import ru.galnelio.osnova.usecase.gif.RemoveFavoriteGifUseCase
import ru.galnelio.osnova.usecase.gif.exceptions.FavoriteGifsAuthRequiredException
import ru.galnelio.osnova.util.MediaManager

@HiltViewModel
class MediaOptionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appScope: CoroutineScope,
    private val flavorConfiguration: FlavorConfiguration,
    private val addFavoriteGifUseCase: AddFavoriteGifUseCase,
    private val removeFavoriteGifUseCase: RemoveFavoriteGifUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle,
    snackbarDelegate: SnackbarDelegate
) : ViewModel(), SnackbarDelegate by snackbarDelegate {
    /**
     * This must stay declared above options, because the options initializer calls createOptions,
     * which reads dialogData during construction.
     */
    private val dialogData = MediaOptionsDialogArgs.fromSavedStateHandle(savedStateHandle).data

    /**
     * MediaOptionItem carries these ids and onOptionSelected maps them back, so each id must stay
     * unique.
     */
    private enum class MediaOption(val id: Int) {
        COPY(1),
        SAVE_TO_GALLERY(2),
        SAVE_TO_FAVORITE(3),
        REMOVE_FROM_FAVORITE(4)
    }

    /**
     * The list is built once and the MutableStateFlow is never written again, so adding or
     * removing a favorite does not change the shown options.
     */
    val options: StateFlow<ImmutableList<MediaOptionItem>> =
        MutableStateFlow(createOptions()).asStateFlow()

    /**
     * These flows have no replay or buffer, so an emit made while nothing collects returns at once
     * and the event is dropped.
     */
    private val imageSavedEvents = MutableSharedFlow<Unit>()
    val imageSavedEventsFlow = imageSavedEvents.asSharedFlow()

    private val mediaSavedEvents = MutableSharedFlow<Unit>()
    val mediaSavedEventsFlow = mediaSavedEvents.asSharedFlow()

    private val messageEvents = MutableSharedFlow<Unit>()
    val messageEventsFlow = messageEvents.asSharedFlow()

    private fun saveToFavorite() {
        appScope.launch {
            // uuid wins over tenorId when both are set; if both are null, nothing is added, but
            // messageEvents still fires below.
            val param = when {
                dialogData.uuid != null -> AddFavoriteGifUseCase.Param.Andropov(dialogData.uuid)
                dialogData.tenorId != null -> AddFavoriteGifUseCase.Param.Tenor(dialogData.tenorId)
                else -> return@launch
            }

            val result = addFavoriteGifUseCase(param)
            if (result.isSuccess) {
                val items = context.createSnackbarItems(
                    createTextHelper(R.string.media_saved_to_favorite),
                    R.drawable.ic_snackbar_favorite
                ).filterNotNull()
                showSnackbar(items)
                analyticsManager.logAnalyticsEvent(SaveToFavourite)
            }
            // Only the auth-required failure is acted on, by closing through the navigation bus;
            // other failures show no snackbar.
            when (result.exceptionOrNull()) {
                is FavoriteGifsAuthRequiredException -> {
                    navigationEventBus.close()
                }
            }
        }
        // This runs right after launching, without waiting for the use case result.
        viewModelScope.launch { messageEvents.emit(Unit) }
    }

    private fun saveToGallery() {
        // A null type counts as not GIF or MP4 and takes the image path.
        if (dialogData.type?.let { with(Leonardo) { it.isGifOrMp4() } }.orFalse()) {
            saveMediaToGallery()
        } else {
            saveImageToGallery()
        }
    }

    /**
     * hasAudio must be exactly false, so null fails, and a null duration becomes Double.MAX_VALUE
     * and fails. With a supported url and no audio, a duration of 15.0 passes and 15.5 does not.
     */
    private fun canSaveToFavorite(data: MediaOptionsDialog.Data) = with(data) {
        val canSaveByUrl = LeonardoOsnova.isSupportedForFavorite(url)
        val canSaveByFlags = hasAudio == false

        canSaveByUrl && canSaveByFlags && (duration ?: Double.MAX_VALUE) <= 15f
    }

    private fun createOptions(): ImmutableList<MediaOptionItem> {
        val list = mutableListOf<MediaOptionItem>()

        list += MediaOptionItem(
            id = MediaOption.COPY.id,
            text = Text.Resource(R.string.media_option_copy),
            iconRes = ThemeR.drawable.ic_copy,
            color = ThemeR.color.option_icon_tint
        )

        list += MediaOptionItem(
            id = MediaOption.SAVE_TO_GALLERY.id,
            text = Text.Resource(R.string.media_option_save_to_gallery),
            iconRes = ThemeR.drawable.ic_download,
            color = ThemeR.color.option_icon_tint
        )

        // An already-favorite GIF gets only the remove option, so at most one favorite item is
        // ever added.
        when {
            dialogData.isFavoriteGif -> {
                list += MediaOptionItem(
                    id = MediaOption.REMOVE_FROM_FAVORITE.id,
                    text = Text.Resource(R.string.media_option_remove_from_favorite),
                    iconRes = R.drawable.ic_remove_favorite,
                    color = ThemeR.color.remove_option_icon_tint
                )
            }
            canSaveToFavorite(dialogData) -> {
                list += MediaOptionItem(
                    id = MediaOption.SAVE_TO_FAVORITE.id,
                    text = Text.Resource(R.string.media_option_save_to_favorite),
                    iconRes = ThemeR.drawable.ic_favorite,
                    color = ThemeR.color.option_icon_tint
                )
            }
        }

        return list.toImmutableList()
    }

    fun onOptionSelected(id: Int) {
        // first throws NoSuchElementException for an id that no MediaOption has.
        when (MediaOption.entries.first { it.id == id }) {
            MediaOption.COPY -> copyMediaUrl()
            MediaOption.SAVE_TO_GALLERY -> saveToGallery()
            MediaOption.SAVE_TO_FAVORITE -> saveToFavorite()
            MediaOption.REMOVE_FROM_FAVORITE -> removeFromFavorite()
        }
    }

    private fun removeFromFavorite() {
        // Without a uuid, the method returns before any messageEvents signal.
        val andropovId = dialogData.uuid ?: return
        appScope.launch {
            // The result is not checked, so the analytics event is logged even when removal fails.
            removeFavoriteGifUseCase(RemoveFavoriteGifUseCase.Param(andropovId))
            analyticsManager.logAnalyticsEvent(RemoveFromFavourite)
        }
        viewModelScope.launch { messageEvents.emit(Unit) }
    }

    private fun saveImage() {
        // An exception from the download escapes to runCatching in saveImageToGallery, which skips
        // the messageEvents emit below.
        MediaManager.downloadImage(context, dialogData.url, flavorConfiguration.albumName)
        viewModelScope.launch { messageEvents.emit(Unit) }
    }

    private fun saveImageToGallery() {
        // Saving directly is only attempted on API 29+; any failure is reported through imageSavedEvents
        val result = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImage()
            } else {
                // The thrown exception forces the failure branch, so older API levels always emit
                // on imageSavedEvents.
                throw Exception()
            }
        }
        if (result.isFailure) {
            // This emit uses appScope, so it still runs if the dialog's ViewModel is cleared.
            appScope.launch { imageSavedEvents.emit(Unit) }
        }
    }

    /**
     * This calls saveImage with no API check and no runCatching, so download exceptions reach the
     * caller.
     */
    fun saveImageDirect() {
        saveImage()
    }

    private fun saveMedia() {
        // As with images, a throw here reaches runCatching in saveMediaToGallery and skips the
        // messageEvents emit.
        MediaManager.downloadMedia(context, dialogData.url, flavorConfiguration.albumName)
        viewModelScope.launch { messageEvents.emit(Unit) }
    }

    private fun saveMediaToGallery() {
        // Saving directly is only attempted on API 29+; any failure is reported through mediaSavedEvents
        val result = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveMedia()
            } else {
                // On API levels below 29, this always sends the call to the mediaSavedEvents
                // branch.
                throw Exception()
            }
        }
        if (result.isFailure) {
            appScope.launch { mediaSavedEvents.emit(Unit) }
        }
    }

    /**
     * This skips the version check and runCatching that saveMediaToGallery applies.
     */
    fun saveMediaDirect() {
        saveMedia()
    }

    private fun copyMediaUrl() {
        // MediaManager reports the outcome as a string resource, and the callback turns it into a
        // snackbar with the copy icon.
        MediaManager.copyUrl(
            context = context,
            url = dialogData.url,
            onCopyResult = { messageRes ->
                appScope.launch {
                    val items = context.createSnackbarItems(
                        createTextHelper(messageRes),
                        ThemeR.drawable.ic_snackbar_copy
                    ).filterNotNull()
                    showSnackbar(items)
                }
            }
        )
        // This emit does not wait for onCopyResult, so it may fire before the snackbar is shown.
        viewModelScope.launch { messageEvents.emit(Unit) }
    }
}
