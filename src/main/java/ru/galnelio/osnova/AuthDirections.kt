/*
 * Builds navigation directions for the change-password action. The companion factory wraps a reset
 * key in an action object whose arguments bundle carries it under the "resetKey" key, and which
 * compares equal to any other action holding the same key.
 */
package ru.galnelio.osnova

import android.os.Bundle
import androidx.navigation.NavDirections

class AuthDirections private constructor() {
  companion object {
    fun actionToChangePassword(resetKey: String): NavDirections =
        ActionAuthToChangePasswordFragment(resetKey)
  }

  class ActionAuthToChangePasswordFragment(
    val resetKey: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionAuthToChangePasswordFragment

    override val arguments: Bundle
      get() {
        // A new bundle is built on each read of arguments.
        val result = Bundle()
        result.putString("resetKey", this.resetKey)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAuthToChangePasswordFragment) return false
      if (resetKey != other.resetKey) return false
      return true
    }

    override fun hashCode(): Int = resetKey.hashCode()

    override fun toString(): String = "ActionAuthToChangePasswordFragment(resetKey=$resetKey)"
  }
}
