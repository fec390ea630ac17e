/*
 * Adjusts a dialog at the moment it is shown, with kind deciding how subject and host are cast and
 * what is changed. Kind 0 resizes and collapses the bottom sheet container of a media picker
 * dialog. Kind 1, kind 2 and every other kind recolour the positive and negative buttons of an
 * AlertDialog using colours taken from the host's context. The work must happen in onShow, because
 * AlertDialog.getButton returns null until the dialog has been created.
 */
package unnamed

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteFragment

/**
 * subject and host are cast according to kind inside onShow, so a pair that does not match kind
 * throws ClassCastException when the dialog appears.
 */
class DialogShowListener(
    val subject: Any,
    val host: Any,
    val kind: Int
) : DialogInterface.OnShowListener {
    override fun onShow(p1: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = subject as MediaPickerBottomSheetDialogFragment
                val dialog = host as AppCompatDialog
                val view = dialog.findViewById<FrameLayout>(2131362320)
                // If the dialog has no view with that id, the sheet is left as it is.
                if (view != null) {
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.peekHeight = fragment.resources.getDimension(2131166270).toInt()
                    // State 4 is BottomSheetBehavior's collapsed state, so the sheet opens at the
                    // peekHeight set just above.
                    behavior.state = 4
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    // The height is the screen height plus both insets: a 2000 px screen with a 80
                    // px top inset and a 48 px bottom inset gives 2128 px.
                    layoutParams.height = fragment.requireContext().resources.displayMetrics.heightPixels +
                        fragment.topInset + fragment.bottomInset
                    // Assigning layoutParams back is what applies the new height, since changing
                    // the object alone does not request a new layout.
                    view.layoutParams = layoutParams
                }
            }
            1 -> {
                val dialog = subject as AlertDialog
                val dialogs = host as MessengerChatFragment.Dialogs
                // -2 is the negative button and -1 the positive one, and here each gets its own
                // colour, while kind 2 and the other kinds give both buttons the same colour.
                val button = dialog.getButton(-2)
                val context = dialogs.context
                button.setTextColor(context.getColor(2131100763))
                dialog.getButton(-1).setTextColor(context.getColor(2131100764))
            }
            2 -> {
                val dialog = subject as AlertDialog
                val fragment: Fragment = host as PreferencesAccountDeleteFragment
                dialog.getButton(-1).setTextColor(fragment.requireContext().getColor(2131100763))
                dialog.getButton(-2).setTextColor(fragment.requireContext().getColor(2131100763))
            }
            else -> {
                val dialog = subject as AlertDialog
                // Any kind other than 0, 1 and 2 lands here, so the host must be a
                // PreferencesAccountFragment.
                val fragment: Fragment = host as PreferencesAccountFragment
                dialog.getButton(-1).setTextColor(fragment.requireContext().getColor(2131100763))
                dialog.getButton(-2).setTextColor(fragment.requireContext().getColor(2131100763))
            }
        }
    }
}
