/*
 * Handles clicks in the post-hide dialog. Kind 0 only closes the dialog. Any other kind closes it
 * and sends the chosen hide type as a fragment result.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.galnelio.core_utils.fragment.ktx.sendFragmentResult
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.mvvm.post.PostHideDialog

class PostHideDialogClickListener(val dialog: PostHideDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.findNavController().popBackStack()
            else -> {
                // The binding must be non-null here or !! throws.
                val checkedId = dialog.binding!!.radioGroup.checkedRadioButtonId
                dialog.findNavController().popBackStack()

                // Putting contentId in the key keeps results for different content apart, e.g.
                // contentId 42 gives post_hide_dialog_request_key:42.
                val requestKey = "post_hide_dialog_request_key:${dialog.navArgs.contentId}"
                // With no selection the id is -1, which matches no button, so this throws after
                // the dialog has already been popped.
                val type = when (checkedId) {
                    R.id.button_hide_current -> PostHideDelegate.Type.HIDE_POST
                    R.id.button_hide_author -> PostHideDelegate.Type.HIDE_AUTHOR_POSTS
                    R.id.button_hide_subsite -> PostHideDelegate.Type.HIDE_SUBSITE_POSTS
                    else -> throw Exception("Unavailable button id $checkedId for PostHideDelegate")
                }

                dialog.sendFragmentResult(requestKey, bundleOf("post_hide_dialog_type_key" to type))
            }
        }
    }
}
