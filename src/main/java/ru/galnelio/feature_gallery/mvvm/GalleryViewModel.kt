/*
 * Holds the gallery's item list and one shared ExoPlayer, and turns page changes, surface
 * callbacks and control taps into player calls. Playback state, control visibility and the item
 * list are three flows combined into a single GalleryState for the UI, while a polling loop copies
 * the player position into playback state. When a video page is left, its playback state is cached
 * by id so that a return resumes from the same position. Removed ids build up until a back press
 * or swipe emits a GalleryResult inside a CloseAction.
 */
package ru.galnelio.feature_gallery.mvvm

import android.view.Surface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.BasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.feature_gallery.component.PlaybackState
import ru.galnelio.feature_gallery.component.copy
import ru.galnelio.feature_gallery.mvvm.model.Action
import ru.galnelio.feature_gallery.mvvm.model.CloseAction
import ru.galnelio.feature_gallery.mvvm.model.GalleryItem
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_gallery.mvvm.model.GalleryResult
import ru.galnelio.feature_gallery.mvvm.model.GalleryState

@HiltViewModel(assistedFactory = GalleryViewModel.Factory::class)
internal class GalleryViewModel @AssistedInject constructor(
    @Assisted private val param: GalleryParam,
    val player: ExoPlayer
) : ViewModel() {

    /**
     * Last PlaybackState of each video that was left, keyed by the video's id.
     */
    private val itemCache = mutableMapOf<Any, PlaybackState>()
    /**
     * Latest surface for each item id. onSurface replaces an entry and onSurfaceDestroyed removes
     * it.
     */
    private val surfaces = mutableMapOf<String, Surface>()

    /**
     * Most recent seek launch; each new seek cancels the previous job first.
     */
    private var seekJob: Job? = null
    /**
     * Video on the current page, or null when the current page is an image; its state is saved to
     * itemCache on the next page change.
     */
    private var activeVideo: GalleryItem.ExternalVideo? = null

    /**
     * Callbacks can only arrive after init registers this listener, and by then playbackState,
     * declared below, is initialized.
     */
    private val exoPlayerListener = object : Player.Listener {
        // Playback state changed: buffering or ready
        override fun onPlaybackStateChanged(state: Int) {
            // Only BUFFERING and READY are handled; any other state leaves playbackState as it is.
            when (state) {
                Player.STATE_BUFFERING -> playbackState.update { it.copy(isLoading = true) }
                Player.STATE_READY -> playbackState.update {
                    it.copy(
                        isLoading = false,
                        durationSec = player.duration
                    )
                }
            }
        }

        // Playing flag changed
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playbackState.update { it.copy(isPlaying = isPlaying) }
        }
    }

    // States
    private val playbackState = MutableStateFlow(PlaybackState.DEFAULT)
    /**
     * True only while the current page is a video.
     */
    private val controlsVisible = MutableStateFlow(false)
    /**
     * Starts from param.items and only shrinks through removeItem. GalleryItemClickHandler reads
     * it to map ids to pages.
     */
    val items = MutableStateFlow<List<GalleryItem>>(param.items)
    /**
     * Ids in removal order, passed by reference into the result built on close.
     */
    private val removedIds = mutableListOf<String>()

    /**
     * initIndex always comes from param, even after removals. WhileSubscribed with no timeout
     * stops the combine as soon as the last collector leaves.
     */
    val state: StateFlow<GalleryState> = combine(
        playbackState,
        controlsVisible,
        items,
    ) { playbackState, isVisible, itemList ->
        GalleryState(
            items = itemList.toUiItems().toImmutableList(),
            initIndex = param.initIndex,
            playbackState = playbackState,
            showPlayback = isVisible
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = GalleryState(
            items = items.value.toUiItems().toImmutableList(),
            initIndex = param.initIndex,
            playbackState = PlaybackState.DEFAULT,
            showPlayback = false
        ),
    )

    // Actions
    val action = MutableStateFlow<Action>(Action.Idle)
    /**
     * Being a StateFlow, it keeps the last action until another one is emitted.
     */
    val actions = action.asStateFlow()

    // Events
    private val events = MutableSharedFlow<CloseAction>()

    /**
     * The shared flow has no replay or buffer, so an event emitted while nothing collects is lost.
     */
    val eventFlow = events.asSharedFlow()

    init {
        // The listener is registered before polling starts, so state changes are tracked from the
        // first position read.
        player.addListener(exoPlayerListener)
        startSeekChecking()
    }

    /**
     * The sign of the offset picks the close kind: 12f gives SwipeDown, -5f gives SwipeUp, and 0f
     * gives BackButton.
     */
    fun onBackClicked(swipeOffset: Float) {
        viewModelScope.launch {
            val result = GalleryResult(
                contentId = param.contentId,
                actions = ArrayList(param.mediaOptions.map { option ->
                    when (option) {
                        GalleryParam.Option.RemoveMedia -> GalleryResult.ResultAction.RemoveMedia(removedIds)
                    }
                })
            )

            events.emit(when {
                swipeOffset > 0f -> CloseAction.SwipeDown(result)
                swipeOffset < 0f -> CloseAction.SwipeUp(result)
                else -> CloseAction.BackButton(result)
            })
        }
    }

    fun onRemoveClicked(index: Int) {
        viewModelScope.launch {
            // An index outside the current list throws IndexOutOfBoundsException inside the
            // coroutine.
            val item = items.value[index]
            action.emit(
                Action.ShowRemoveMediaDialog(
                    id = when (item) {
                        is GalleryItem.ExternalImage -> item.id
                        is GalleryItem.ExternalVideo -> item.id
                    }
                )
            )
        }
    }

    /**
     * A video page gets the player, from where that video was left; any other page pauses it and
     * hides the playback bar.
     */
    fun onPageChanged(page: Int) {
        // Saves the outgoing video's state, including its last polled seekPosition, before
        // switching pages.
        activeVideo?.let { itemCache[it.id] = playbackState.value }
        val item = items.value.getOrNull(page)
        if (item is GalleryItem.ExternalVideo) {
            activeVideo = item
            // A video not seen before starts from PlaybackState.DEFAULT.
            val cached = itemCache[item.id] ?: PlaybackState.DEFAULT
            playbackState.value = cached
            // If the page's surface does not exist yet, onSurface attaches it when it arrives.
            surfaces[item.id]?.let { player.setVideoSurface(it) }
            // Replaces the media item and starts it at the cached position.
            player.setMediaItem(MediaItem.fromUri(item.url), cached.seekPosition)
            player.prepare()
            player.play()
            controlsVisible.value = true
        } else {
            activeVideo = null
            player.pause()
            controlsVisible.value = false
        }
    }

    /**
     * Pager pages create their surfaces ahead of time, so each is kept by item id until the page
     * becomes current.
     */
    fun onSurface(id: String, surface: Surface) {
        surfaces[id] = surface
        // A surface that arrives for a non-current page is only stored.
        if (activeVideo?.id == id) player.setVideoSurface(surface)
    }

    fun onSurfaceDestroyed(id: String) {
        // The player is cleared only of a surface that was actually stored.
        surfaces.remove(id)?.let { player.clearVideoSurface(it) }
    }

    fun onSeekChanged(position: Long) {
        // The state is updated before the seek so the bar moves at once; polling overwrites it
        // within 300 ms.
        playbackState.update { it.copy(seekPosition = position) }
        seekJob?.cancel()
        seekJob = viewModelScope.launch { player.seekTo(position) }
    }

    fun onPlayPauseClicked() {
        // playbackState changes afterwards, through onIsPlayingChanged.
        if (player.isPlaying) player.pause() else player.play()
    }

    /**
     * The removed id goes into the result; removing the last item closes the gallery.
     */
    fun removeItem(id: String) {
        // The id is recorded even if no item has it.
        removedIds.add(id)
        items.update { list ->
            list.filterNot { item ->
                when (item) {
                    is GalleryItem.ExternalImage -> item.id == id
                    is GalleryItem.ExternalVideo -> item.id == id
                }
            }
        }
        // Removing the last item closes the gallery as a BackButton close, since the offset is 0f.
        if (items.value.isEmpty()) onBackClicked(0f)
    }

    fun startSeekChecking() {
        viewModelScope.launch {
            // Runs every 300 ms until viewModelScope is cancelled when the ViewModel is cleared.
            while (isActive) {
                playbackState.update {
                    it.copy(seekPosition = player.currentPosition)
                }

                delay(300)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        itemCache.clear()

        // The player is stopped and emptied before it is released, and the listener is removed
        // last.
        player.stop()
        (player as BasePlayer).clearMediaItems()
        player.clearVideoSurface()
        player.release()
        player.removeListener(exoPlayerListener)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Images keep their url. Videos expose only previewUrl to the UI, and their playback url
         * is used only by onPageChanged.
         */
        private fun List<GalleryItem>.toUiItems(): List<GalleryState.Item> = map { item ->
            when (item) {
                is GalleryItem.ExternalImage -> GalleryState.Item.Static(
                    id = item.id,
                    height = item.height,
                    width = item.width,
                    url = item.url
                )

                is GalleryItem.ExternalVideo -> GalleryState.Item.Playable(
                    id = item.id,
                    height = item.height,
                    width = item.width,
                    previewUrl = item.previewUrl,
                )
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Lets Hilt build the ViewModel with a GalleryParam supplied at runtime.
         */
        fun create(param: GalleryParam): GalleryViewModel
    }
}
