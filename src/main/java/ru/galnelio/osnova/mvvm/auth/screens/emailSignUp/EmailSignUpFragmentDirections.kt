/*
 * Describes the navigation from the email sign-up screen to the email-sent screen, with the
 * entered email as its only argument.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galnelio.osnova.R

class EmailSignUpFragmentDirections private constructor() {
  class ActionEmailSignUpFragmentToEmailSentFragment(
    val email: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_emailSignUpFragment_to_emailSentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads, which EmailSentFragment
        // exposes as args.email.
        result.putString("email", this.email)
        return result
      }

    /**
     * Equality and the hash depend only on email, so two actions with the same address compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionEmailSignUpFragmentToEmailSentFragment) return false
      if (email != other.email) return false
      return true
    }

    override fun hashCode(): Int {
      var result = email.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionEmailSignUpFragmentToEmailSentFragment(email=$email)"
    }
  }

  companion object {
    fun actionToEmailSent(email: String): NavDirections = ActionEmailSignUpFragmentToEmailSentFragment(email)
  }
}
