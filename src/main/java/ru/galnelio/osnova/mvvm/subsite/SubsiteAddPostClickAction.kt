package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider

class SubsiteAddPostClickAction(
    private val viewModel: SubsiteViewModel
) {
    suspend operator fun invoke() {
        // Unauthorized users are sent to the auth screen instead
        if (!viewModel.auth.isAuthorized()) {
            viewModel.triggerOpenAuthScreen()
        } else {
            // A new post (id 0) with this subsite as its initial topic, so the editor opens for the
            // subsite being viewed.
            viewModel.navigate(ScreenData.ByNavDirections(viewModel.postEditorNavDirectionsProvider.buildEditorDirections(0, viewModel.subsiteId, 0)))
        }
    }
}
