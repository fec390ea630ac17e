/*
 * Runs one of two actions on the blocked-users preferences screen, chosen by the mode fixed at
 * construction.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.mvvm.preference.ignoredusers.PreferencesBlockedUsersFragment

// mode 0: unmute action for a list item, any other mode: back navigation
class BlockedUsersAction(
   private val fragment: PreferencesBlockedUsersFragment,
   private val mode: Int
) : Function1<Any?, Unit> {
   override fun invoke(p1: Any?) {
      when (this.mode) {
         0 -> {
            // The cast only checks the argument; it throws ClassCastException on a non-Int, and
            // the value is never passed on.
            p1 as Int
            fragment.viewModel.unmuteSubsite()
         }
         else -> {
            p1 as View
            fragment.findNavController().navigateUp()
         }
      }
   }
}
