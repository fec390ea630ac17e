/*
 * Builds the navigation action from the black list screen to its search screen; the returned
 * NavDirections carries that action's id and puts the given mode into its argument Bundle under
 * the key "mode".
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galnelio.dtf.R

class BlackListFragmentDirections private constructor() {
  companion object {
    fun actionBlackListToBlackListSearch(mode: Int): NavDirections =
      ActionBlackListToBlackListSearch(mode)

    private data class ActionBlackListToBlackListSearch(
      val mode: Int,
    ) : NavDirections {
      override val arguments: Bundle
        get() = Bundle().apply {
          putInt("mode", this@ActionBlackListToBlackListSearch.mode)
        }

      override val actionId: Int = R.id.action_blackList_to_blackListSearch
    }
  }
}
