/*
 * Routes badge clicks either to a selectable list of badges or to navigation chosen by the badge
 * type. attach must run first: until it does, scope is null and every handler launches nothing.
 * onBadgeClicked emits BadgeListItems on badgesFlow for one account state and otherwise fetches
 * the badge to pick a navigation target. Selecting a listed item emits on navigationFlow and then
 * asks the change use case to apply that badge.
 */
package ru.galnelio.feature_badges_impl.delegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.ListItem

import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.delegate.ktx.getImageUrl
import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.BadgeSettings
import ru.galnelio.feature_badges_impl.listitem.BadgeListItem
import ru.galnelio.feature_badges_impl.usecase.ChangeBadgeUseCase
import ru.galnelio.feature_badges_impl.usecase.GetBadgeUseCase
import ru.galnelio.feature_badges_impl.usecase.GetBadgesUseCase
import ru.galnelio.osnova.di.impl.badges.BadgeSettingsImpl
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.valueOrNull

class BadgesDelegateImpl(
    private val getBadgesUseCase: GetBadgesUseCase,
    private val changeBadgeUseCase: ChangeBadgeUseCase,
    private val getBadgeUseCase: GetBadgeUseCase,
    private val settings: BadgeSettings
) : BadgesDelegate {
    private var scope: CoroutineScope? = null
    private var callback: BadgesDelegate.Callback? = null
    private var isEnabled = false

    /**
     * With no replay or buffer, emit suspends until every current collector takes the list, and a
     * list emitted while nobody collects is lost.
     */
    private val mutableBadgesFlow = MutableSharedFlow<List<BadgeListItem>>()
    override val badgesFlow: Flow<List<ListItem>> get() = mutableBadgesFlow

    private val clickFlow = MutableSharedFlow<Unit>()
    override val navigationFlow: Flow<Unit> get() = clickFlow

    /**
     * One listener is shared by every item built in processChangingBadge, so any item's selection
     * reaches onBadgeSelected.
     */
    private val badgeListItemListener = BadgeListItem.Listener(::onBadgeSelected)

    private fun onBadgeSelected(badgeId: String) {
        // The navigation signal is emitted before the change request, and the change use case's
        // result is discarded.
        scope?.launch {
            clickFlow.emit(Unit)
            changeBadgeUseCase.invoke(badgeId)
        }
    }

    override fun BadgesDelegate.attach(viewModelScope: CoroutineScope, callback: BadgesDelegate.Callback, isEnabled: Boolean) {
        scope = viewModelScope
        this@BadgesDelegateImpl.callback = callback
        this@BadgesDelegateImpl.isEnabled = isEnabled
    }

    override fun onBadgeClicked(badgeId: String) {
        scope?.launch {
            // When the delegate is disabled, auth is null and the else branch always runs.
            // Example: isPlus true, isPro false and an unverified subsite gives the badge list. A
            // null subsite makes the comparison with false fail, which gives processBadgeClick.
            val auth = if (isEnabled) (settings as BadgeSettingsImpl).auth as AuthImpl else null
            when {
                auth?.isPlus == true && !auth.isPro && auth.subsite?.isVerified == false -> processChangingBadge(badgeId)
                else -> processBadgeClick(badgeId)
            }
        }
    }

    // Loads all badges and emits them, marking the clicked one as selected
    private suspend fun processChangingBadge(badgeId: String) = getBadgesUseCase
        .invoke(GetBadgesUseCase.Params())
        .let { it.valueOrNull as? List<BadgeModel> }
        .orEmpty()
        .map {
            // Only items whose id equals the clicked id are marked selected.
            BadgeListItem(it.id, it.getImageUrl(), it.id == badgeId)
                .apply {
                    listener = badgeListItemListener
                }
        }
        .let {
            // A failed or non-list result casts to null, and orEmpty turns that into an empty
            // list, which is still emitted.
            mutableBadgesFlow.emit(it)
        }

    // Navigates according to the clicked badge's type; failures are ignored
    private suspend fun processBadgeClick(badgeId: String) = getBadgeUseCase
        .invoke(GetBadgeUseCase.Params(badgeId))
        .run {
            // The try turns exceptions thrown here, such as from the BadgeModel cast, into a
            // Failure value that onBadgeClicked does not read.
            try {
                when (this) {
                    is Either.Success -> when ((value as BadgeModel).type) {
                        // A verified badge triggers no navigation.
                        BadgeModel.Type.VERIFIED -> Unit
                        BadgeModel.Type.PRO -> callback?.onNavigation(BadgesDelegate.Navigation.Pro)
                        BadgeModel.Type.PLUS -> callback?.onNavigation(BadgesDelegate.Navigation.Plus)
                    }
                    is Either.Failure -> this
                }
            } catch (e: Exception) {
                Either.Failure(e)
            }
        }
}
