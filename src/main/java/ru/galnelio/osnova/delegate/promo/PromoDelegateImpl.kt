/*
 * Turns user actions on promo items into side effects: opening links, copying a token, showing a
 * popup menu, navigating to a close screen and sending events to the booster and analytics. Clicks
 * on a post, topic or author all go through handlePromoClick, which looks up the ad by id on
 * ioScope, picks a URL by redirect kind, opens it and then reports the redirect. Menu requests are
 * emitted into a shared flow read through menuFlow. Snackbar items reach whichever callback was
 * last set via setCallback.
 */
package ru.galnelio.osnova.delegate.promo

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.graphics.Point
import android.os.Build
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.copy.CopyHelper
import ru.galnelio.core_utils.link.Links
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.createTextHelper
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo.model.ktx.subsiteUrlOrNull
import ru.galnelio.feature_promo.ui.PromoListItem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLink
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.theme.R as ThemeR

class PromoDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioScope: CoroutineScope,
    private val booster: Booster,
    private val analyticsManager: AnalyticsManager,
    private val navigationEventBus: NavigationEventBus
) : PromoDelegate {

    /**
     * Fetches the ad on ioScope and copies its ord token; if the ad or any link in that chain is
     * null, the coroutine ends without copying anything.
     */
    override fun onCopyPromoTokenClicked(id: Long) {
        ioScope.launch {
            val ord = booster.fetchAd(id)?.ord?.token ?: return@launch

            CopyHelper.copyToClipboard(context, ord)
            // On API 33 and above no snackbar is built here; below it, the items go to the
            // callback and are dropped if no callback has been set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                context.createSnackbarItems(createTextHelper(R.string.promo_token_copied), ThemeR.drawable.ic_copy)
                    .let { callback?.onSnackbarItems(it) }
            }
        }
    }

    /**
     * Holds only the latest callback, since setCallback overwrites it, and nothing here clears it.
     */
    private var callback: PromoDelegate.Callback? = null

    /**
     * With default settings there is no replay or buffer, so a menu emitted while nothing collects
     * is lost, and emit suspends until collectors take it.
     */
    private val menuEvents = MutableSharedFlow<Menu>()
    override val menuFlow: Flow<Menu> = menuEvents

    override fun showBooster(fragmentManager: FragmentManager, id: Long) {
        booster.showIn(fragmentManager, id)
    }

    override fun PromoDelegate.setCallback(callback: PromoDelegate.Callback) {
        this@PromoDelegateImpl.callback = callback
    }

    override fun PromoDelegate.delegatedPromoListener(): PromoListItem.Listener = delegatedListener

    /**
     * The URL comes from a different field per kind: Post uses the data link, Topic the subsite
     * URL and Author the creator's subsite URL. If it is null, nothing opens and no event is sent.
     */
    private fun handlePromoClick(redirect: Booster.Event.Redirect) {
        ioScope.launch {
            val data = booster.fetchAd(redirect.promoId)?.contents?.data
            val url = when (redirect) {
                is Booster.Event.Redirect.Post ->
                    data?.link
                is Booster.Event.Redirect.Topic ->
                    data?.subsite?.subsiteUrlOrNull
                is Booster.Event.Redirect.Author ->
                    data?.creator?.subsiteUrlOrNull
            } ?: return@launch

            openLinkRespectingSettings(context, url)

            // Sent only after openLinkRespectingSettings returns, so the redirect is reported
            // after the link is handled.
            booster.sendEvent(redirect)
        }
    }

    /**
     * Appeared and disappeared events go straight to the booster without launching a coroutine.
     */
    private val delegatedListener = object : PromoListItem.Listener {
        override fun onPostClicked(id: Long) {
            handlePromoClick(Booster.Event.Redirect.Post(id))
        }

        override fun onTopicClicked(id: Long) {
            handlePromoClick(Booster.Event.Redirect.Topic(id))
        }

        override fun onPromoButtonClicked(id: Long) {
            ioScope.launch {
                booster.fetchAd(id)?.contents?.data?.button?.url?.let {
                    openLinkRespectingSettings(context, it)
                }
            }
        }

        override fun onPromoAppeared(id: Long) {
            booster.sendEvent(Booster.Event.Appeared(id))
        }

        override fun onPromoDisappeared(id: Long) {
            booster.sendEvent(Booster.Event.Disappeared(id))
        }

        // Each menu item carries a PopupMenuType id so the handler of the selection can tell copy
        // from about.
        override fun onPromoMenuClicked(id: Long, point: Point) {
            val menu = Menu(id,
                Menu.Type.PROMO,
                point,
                listOf(
                    OsnovaMenu.Item(PopupMenuType.COPY.menuId, ThemeR.drawable.ic_copy, R.string.promo_menu_copy),
                    OsnovaMenu.Item(PopupMenuType.ABOUT.menuId, ThemeR.drawable.ic_info, R.string.promo_menu_about),
                )
            )
            ioScope.launch {
                menuEvents.emit(menu)
            }
        }

        override fun onAuthorClicked(id: Long) {
            handlePromoClick(Booster.Event.Redirect.Author(id))
        }

        override fun onCreatePromoClicked() {
            openLink(
                context,
                Links.createPromoUrl(),
                LinkAction.NORMAL
            )

            analyticsManager.logAnalyticsEvent(
                AnalyticsEvent.Booster.Promo.CreateTap
            )
        }

        override fun onClosePromoClicked() {
            ioScope.launch {
                navigationEventBus.navigate(
                    ScreenData.ById(R.id.promo_close_destination, null)
                )
            }

            // Navigation runs in a launched coroutine, so this log call can run before the
            // navigation happens.
            analyticsManager.logAnalyticsEvent(
                AnalyticsEvent.Booster.Promo.CloseTap
            )
        }
    }

    /**
     * Ids 150 and 151 identify the copy and about entries of the promo popup menu.
     */
    enum class PopupMenuType(val menuId: Int) {
        COPY(150),
        ABOUT(151)
    }

}
