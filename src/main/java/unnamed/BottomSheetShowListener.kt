/*
 * When the dialog is shown, finds the Material bottom sheet container inside the given dialog and
 * sets its behavior to expanded; both variant branches run the same two steps.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Слушатель, раскрывающий нижний шит при показе диалога
 * */
class BottomSheetShowListener(
	val dialog: Dialog,
	val variant: Int
) : DialogInterface.OnShowListener {
	/**
	 * The lookup runs on show, not at construction, and the !! throws NullPointerException if the
	 * dialog has no view with that id.
	 */
	override fun onShow(dialogInterface: DialogInterface?) {
		when (variant) {
			0 -> {
				// Раскрываем шит OsnovaBottomSheetDialogFragment
				val bottomSheet: View = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
				BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
			}
			else -> {
				// Раскрываем шит PlayerBottomSheetDialogFragment
				val bottomSheet: View = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
				BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
			}
		}
	}
}
