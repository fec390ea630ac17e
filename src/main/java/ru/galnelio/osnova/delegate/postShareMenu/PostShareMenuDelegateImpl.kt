/*
 * Builds the post share bottom sheet and routes its clicks. A view model first calls observeState
 * to hand over its scope and callback. openShareMenu then loads the entry in that scope and builds
 * five items, styling the bookmark item by favourite status. It emits the state with a click
 * handler on a shared flow that a fragment collects. Clicks go to the callback and to analytics
 * named by the most recent place.
 */
package ru.galnelio.osnova.delegate.postShareMenu

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_utils.text.Text.Resource
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState.Item
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate.Place
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

class PostShareMenuDelegateImpl @Inject constructor(
    private val entryUseCase: EntryUseCase,
    private val analyticsManager: AnalyticsManager,
) : PostShareMenuDelegate {
    /**
     * Null until observeState runs; while it is null, openShareMenu launches nothing and no menu
     * is emitted.
     */
    private var coroutineScope: CoroutineScope? = null
    private var callback: PostShareMenuDelegate.Callback? = null

    /**
     * Has no replay and no buffer: emit waits for collectors, and if none are collecting the menu
     * is dropped rather than kept.
     */
    private val sharedEvents = MutableSharedFlow<Pair<ShareBottomSheetState, ShareBottomSheetCallbacks>>()
    override val shareMenuState: Flow<Pair<ShareBottomSheetState, ShareBottomSheetCallbacks>> = sharedEvents.asSharedFlow()

    /**
     * Every openShareMenu overwrites this, and analyticsNameFor reads it when an item is clicked,
     * so click events use the place of the latest open.
     */
    private var place = Place.ISLAND

    /**
     * Declared as an extension on PostShareMenuDelegate, so it needs a delegate receiver in scope;
     * it only stores both arguments for later opens.
     */
    override fun PostShareMenuDelegate.observeState(viewModelScope: CoroutineScope, callback: PostShareMenuDelegate.Callback) {
        this@PostShareMenuDelegateImpl.callback = callback
        this@PostShareMenuDelegateImpl.coroutineScope = viewModelScope
    }

    /**
     * An empty string means no click event; for example, COPY_LINK opened from TOOLBAR gives the
     * ToolbarCopyLink event name.
     */
    fun analyticsNameFor(item: PostShareMenuItem): String = when (item) {
        PostShareMenuItem.COPY_LINK -> when (place) {
            Place.ISLAND -> AnalyticsEvent.Post.Actions.CopyLink.eventName
            Place.TOOLBAR -> AnalyticsEvent.Post.Actions.ToolbarCopyLink.eventName
        }
        PostShareMenuItem.SEND_TO_TELEGRAM -> when (place) {
            Place.ISLAND -> AnalyticsEvent.Post.Actions.ShareToTelegram.eventName
            Place.TOOLBAR -> AnalyticsEvent.Post.Actions.ToolbarShareToTelegram.eventName
        }
        PostShareMenuItem.SHARE_VIA -> when (place) {
            Place.ISLAND -> AnalyticsEvent.Post.Actions.ShareVia.eventName
            Place.TOOLBAR -> AnalyticsEvent.Post.Actions.ToolbarShareVia.eventName
        }
        PostShareMenuItem.WRITE_POST_ANSWER -> ""
        PostShareMenuItem.ADD_TO_FAVORITE -> ""
    }

    override fun openShareMenu(id: Int, place: Place) {
        this.place = place

        coroutineScope?.launch {
            // Forces a refresh so the favourite flag is current; a value that is not an EntryPOJO
            // becomes null.
            val entry = entryUseCase(EntryUseCase.Params(id, forceRefresh = true))
                .valueOrNull as? EntryPOJO
            val isFavorite = entry?.isFavorited.orFalse()

            // The click handler passes ids 0 to 4 to PostShareMenuItem.fromId; only item 3 varies,
            // taking the saved icon, brand colour and saved label when favourited.
            val items = arrayListOf(
                Item(
                    0,
                    R.drawable.ic_copy,
                    R.color.text_contrast,
                    Resource(R.string.sharebottomsheet_menu_copy)
                ),
                Item(
                    1,
                    R.drawable.ic_telegram,
                    R.color.text_contrast,
                    Resource(R.string.sharebottomsheet_menu_telegram)
                ),
                Item(
                    2,
                    R.drawable.ic_more,
                    R.color.text_contrast,
                    Resource(R.string.sharebottomsheet_menu_other)
                ),
                Item(
                    3,
                    if (isFavorite) R.drawable.ic_bookmark_saved else R.drawable.ic_bookmark,
                    if (isFavorite) R.color.text_brand else R.color.text_contrast,
                    Resource(if (isFavorite) R.string.sharebottomsheet_menu_save_saved else R.string.sharebottomsheet_menu_save)
                ),
                Item(
                    4,
                    R.drawable.ic_link_short,
                    R.color.text_contrast,
                    Resource(R.string.sharebottomsheet_menu_link_short)
                ),
            )

            val state = ShareBottomSheetState(
                Resource(R.string.sharebottomsheet_title),
                ImmutableList.from(items)
            )

            // Captures id and reads the callback field at click time; ids that fromId does not map
            // are ignored.
            val callbacks = ShareBottomSheetCallbacks { sheetItem ->
                val item = PostShareMenuItem.fromId(sheetItem.itemId) ?: return@ShareBottomSheetCallbacks
                callback?.onPostShareMenuItemClicked(id, item)
                // Skips logging for items with an empty name, such as WRITE_POST_ANSWER and
                // ADD_TO_FAVORITE.
                analyticsNameFor(item).takeIf { it.isNotEmpty() }?.also {
                    analyticsManager.logEvent(it)
                }
            }

            // Suspends until collectors take the pair, so the share hit and share event below are
            // sent after delivery.
            sharedEvents.emit(state to callbacks)

            analyticsManager.sendShareHit(id.toLong())
            // Uses this call's place parameter, not the field.
            val sharedEvent = when (place) {
                Place.ISLAND -> AnalyticsEvent.Post.Actions.Share
                Place.TOOLBAR -> AnalyticsEvent.Post.Actions.ToolbarShare
            }
            analyticsManager.logAnalyticsEvent(sharedEvent)
        }
    }
}
