package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuId

class ContextualMenuHandler(
    private val receiver: SubsiteFragment
) : Function1<Int, Unit> {
    /**
     * menuId is a position in ContextualMenuId.ids, not an id value.
     */
    override fun invoke(menuId: Int) {
        // getOrNull turns any index outside ids, negative included, into null. Null falls to the
        // no-op branch.
        val contextualMenuId = ContextualMenuId.ids.getOrNull(menuId)
        when (contextualMenuId) {
            ContextualMenuId.CLICK_COMPLAINT -> receiver.viewModel.onMenuComplaintClicked()
            ContextualMenuId.CLICK_HIDE -> receiver.viewModel.onMenuHideClicked()
            ContextualMenuId.CLICK_BLOCK -> receiver.viewModel.onMenuBlockClicked()
            ContextualMenuId.CLICK_UNSUBSCRIBE -> receiver.viewModel.changeSubscribeState(false)
            ContextualMenuId.CLICK_SHARE -> receiver.viewModel.onMenuShareClicked()
            ContextualMenuId.CLICK_MESSAGE -> receiver.viewModel.onMessageClicked()
            ContextualMenuId.CLICK_STATS -> receiver.viewModel.onStatsSubsiteClicked()
            else -> {}
        }
    }
}
