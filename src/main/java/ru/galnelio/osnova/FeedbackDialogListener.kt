/*
 * Handles the two buttons of the feedback dialog shown on a Main activity. Each button gets its
 * own listener instance, and its action picks the branch: 0 turns shake feedback off, and any
 * other value sends the feedback email. Both branches dismiss the dialog right away, without
 * waiting for the launched work.
 */
package ru.galnelio.osnova

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// action selects which button of the feedback dialog this listener serves
internal class FeedbackDialogListener(
    private val mainActivity: Main,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (action) {
            // Stores the off setting, emits false on sharedFlow and stops the shake detector, so
            // shakes are no longer listened for.
            0 -> {
                mainActivity.preferenceStorage.appFeedbackShake = false
                mainActivity.lifecycleScope.launch { mainActivity.sharedFlow.emit(false) }
                mainActivity.shakeDetector.stopListening()
                di.dismiss()
            }
            else -> {
                // Sending runs on the IO dispatcher in the activity's lifecycle scope, so it is
                // cancelled if that scope ends first.
                mainActivity.lifecycleScope.launch(Dispatchers.IO) { mainActivity.sendFeedbackEmail() }
                di.dismiss()
            }
        }
    }
}

// The dialog a shake opens: write to support (action 1) or turn shake feedback off (action 0).
internal fun Main.showFeedbackDialog() {
    MaterialAlertDialogBuilder(this, R.style.App_AlertDialog)
        .setTitle(R.string.shareSupportEmailTitle)
        .setMessage(R.string.feedback_shake_message)
        .setPositiveButton(R.string.feedback_shake_send, FeedbackDialogListener(this, 1))
        .setNegativeButton(R.string.feedback_shake_off, FeedbackDialogListener(this, 0))
        .show()
}
