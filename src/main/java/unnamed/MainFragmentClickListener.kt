package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.PlayerDialogFragmentListener
import ru.galnelio.osnova.view.dialog.PlayerBottomSheetDialogFragment

/**
 * action: 0 shows the player sheet, 1 toggles play/pause, anything else closes the player.
 */
class MainFragmentClickListener(private val fragment: MainFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The listener gets a lazy value, so its initializer runs only on first access.
                val lazyValue = lazy(FragmentLazyInitializer(19, fragment))
                val playerDialogFragment = PlayerBottomSheetDialogFragment()
                playerDialogFragment.listener = PlayerDialogFragmentListener(lazyValue)
                playerDialogFragment.show(fragment.parentFragmentManager, "playerDialog")
            }

            1 -> {
                fragment.model.playerController.playPause()
            }

            else -> {
                fragment.model.playerController.close()
            }
        }
    }
}
