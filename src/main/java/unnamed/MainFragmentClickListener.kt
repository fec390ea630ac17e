/*
 * Handles clicks on MainFragment's player controls, choosing by action: 0 opens the player bottom
 * sheet with a listener bound to the fragment, 1 toggles play and pause, and anything else resets
 * the music connection.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.PlayerDialogFragmentListener
import ru.galnelio.osnova.view.dialog.PlayerBottomSheetDialogFragment

class MainFragmentClickListener(private val fragment: MainFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val playerDialogFragment = PlayerBottomSheetDialogFragment()
                playerDialogFragment.listener = PlayerDialogFragmentListener(fragment)
                // The sheet is attached to the parent fragment manager under the tag
                // "playerDialog".
                playerDialogFragment.show(fragment.parentFragmentManager, "playerDialog")
            }

            1 -> {
                fragment.model.musicConnection.togglePlayPause()
            }

            else -> {
                fragment.model.musicConnection.reset()
            }
        }
    }
}
