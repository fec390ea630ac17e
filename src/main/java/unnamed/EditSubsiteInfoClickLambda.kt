/*
 * Handles clicks on the subsite edit screen, with id picking the action. Id 0 opens the
 * comment-access dialog as a Compose overlay, and id 1 forwards a back press to the view model.
 * Any other id saves the edited info and dismisses input.
 */
package unnamed

import android.view.View
import kotlin.jvm.functions.Function1
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.core_utils.view.ktx.hideKeyboard
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragment
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessDialog

class EditSubsiteInfoClickLambda(
    @JvmField val fragment: EditSubsiteInfoFragment,
    @JvmField val id: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (id) {
            0 -> {
                // The cast throws if commentAccess holds null or another type. The dialog gets the
                // value read at click time, not a live state.
                val state = fragment.viewModel.commentAccess.value as CommentAccess
                val callbacks = fragment.commentAccessCallbacks
                fragment.showComposeOverlay {
                    CommentAccessDialog(
                        state = state,
                        callbacks = callbacks,
                    )
                }
            }
            1 -> fragment.viewModel.onBackClicked()
            else -> {
                fragment.viewModel.updateSubsiteInfo()
                // Both inputs lose focus before the keyboard hides; binding!! throws if the
                // fragment's view is gone.
                fragment.binding!!.nameInput.clearFocus()
                fragment.binding!!.descriptionInput.clearFocus()
                fragment.binding!!.root.hideKeyboard()
            }
        }
    }
}
