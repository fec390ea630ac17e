package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuId

class ContextualMenuHandler(
    private val receiver: SubsiteFragment
) : Function1<Int, Unit> {
    /**
     * menuId is an ordinal of ContextualMenuId, not an id value.
     */
    override fun invoke(menuId: Int) {
        // fromOrdinal turns any index outside the entries, negative included, into null. Null falls to the
        // no-op branch.
        val contextualMenuId = ContextualMenuId.fromOrdinal(menuId)
        when (contextualMenuId) {
            ContextualMenuId.COMPLAINT -> receiver.viewModel.onMenuComplaintClicked()
            ContextualMenuId.UNBLOCK_SUBSITE -> receiver.viewModel.unblock()
            ContextualMenuId.BLOCK_SUBSITE -> receiver.viewModel.onMenuBlockClicked()
            ContextualMenuId.UNSUBSCRIBE -> receiver.viewModel.changeSubscribeState(false)
            ContextualMenuId.SHARE -> receiver.viewModel.onMenuShareClicked()
            ContextualMenuId.MESSAGING -> receiver.viewModel.onMessageClicked()
            ContextualMenuId.STATS -> receiver.viewModel.onStatsSubsiteClicked()
            else -> {}
        }
    }
}
