/*
 * Feeds promo cards into a loader's list. It keeps a state flow of promos, each paired with a feed
 * position, and turns each promo into a single promo card. The init block watches the booster's
 * promo stream: it clears the list when the stream is empty, and fetches another promo once every
 * placed promo has reached status level 2. A refresh in init clears both lists and injects one
 * promo directly.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo.ui.PromoListItem
import ru.galnelio.feature_promo_impl.BoosterImpl
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.InitData
import ru.galnelio.osnova.loader.LoaderMultiItemSource

class PromoLoaderSource(
    private val context: Context,
    scope: CoroutineScope,
    private val booster: Booster,
    private val promoListener: PromoListItem.Listener,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) : LoaderMultiItemSource<EntryPojoMini, Booster.Promo, ListItem>() {
    /**
     * Only this class writes this list. Each write assigns a new list, so the state flow emits.
     */
    private val mutableItems = MutableStateFlow<List<InjectedItem<Booster.Promo>>>(emptyList())
    override val itemsFlow: StateFlow<List<InjectedItem<Booster.Promo>>> = mutableItems.asStateFlow()

    init {
        booster.observePromos()
            .onEach {
                // An empty emission clears the placed promos, so the filter below finds nothing
                // injected and lets the emission through to fetch a new promo, unless the previous
                // emission was also empty.
                if (it.isEmpty()) {
                    mutableItems.value = emptyList()
                }
            }
            .distinctUntilChanged()
            .filter { promos ->
                val injectedPromos = promos.filter { promo ->
                    itemsFlow.value.any { it.element.id == promo.id }
                }

                // Placed ids A and B at levels 2 and 3 pass, and a new promo is fetched; either
                // one at level 1 blocks the fetch until its status rises.
                injectedPromos.isEmpty() || injectedPromos.all { it.status.level >= 2 }
            }
            .onEach {
                // This runs on the IO dispatcher, set by flowOn below.
                injectPromo()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
    }

    override suspend fun init(data: InitData) {
        // A refresh resets both this source's items and the booster's promo list before injecting
        // one fresh promo.
        if (data.refresh) {
            mutableItems.value = emptyList()
            (booster as BoosterImpl).promosState.value = emptyList()

            injectPromo()
        }
    }

    override fun loadInjectedItem(
        item: InjectedItem<Booster.Promo>,
        mini: EntryPojoMini,
        next: EntryPojoMini?
    ): List<ListItem> {
        val promo = item.element
        val filterData = promo.ad.contents.data

        // A present date is formatted with formatTimeAgo, and a missing date leaves the text
        // empty.
        val ends = filterData.date?.let { DateHelper(context).formatTimeAgo(it, true, true) } ?: ""

        // Each promo yields exactly one card.
        return listOf(
            PromoListItem(
                PromoListItem.Data(
                    promo.id,
                    filterData.id,
                    createPlain(filterData.title),
                    createPlain(filterData.description),
                    ends,
                    filterData.image,
                    filterData.subsite,
                    filterData.creator,
                    filterData.button,
                    dynamicColors
                )
            ).also { it.listener = promoListener }
        )
    }

    private suspend fun injectPromo() {
        // A null result adds nothing.
        val promo = booster.fetchPromoEager(Booster.Type.FEED, Booster.Status.RESERVED)

        if (promo != null) {
            val beforeFeedPosition =
                itemsFlow.value.lastOrNull()?.beforeFeedPosition?.plus(5) ?: 1
            mutableItems.value += InjectedItem(promo, beforeFeedPosition)
        }
    }

    companion object {
        const val initMarker = 0
    }
}
