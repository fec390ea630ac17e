/*
 * Routes a click to the push suggestion fragment. Action 0 reports a close tap to the view model
 * and then dismisses the dialog; any other action reports a submit click.
 */
package unnamed

import android.view.View
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment

class PushSuggestionClickListener(
    val fragment: PushSuggestionFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.viewModel.onCloseTap()
                fragment.dismiss()
            }
            else -> fragment.viewModel.onSubmitButtonClicked()
        }
    }
}
