/*
 * Navigation routes for donation registration: Destination holds the route patterns, ConfirmNumber
 * puts a confirmation number into its route, and navArguments declares that placeholder as a
 * string argument.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal sealed class Screen(val destination: String) {

  /**
   * The built destination fits the CONFIRM_NUMBER pattern, whose {confirmationNumber} placeholder
   * is the name that navArguments registers; for example, number "123" gives "confirm_number/123".
   */
  internal class ConfirmNumber(val number: String) : Screen("confirm_number/$number") {

    companion object {

      fun navArguments(): List<NamedNavArgument> = listOf(
        navArgument("confirmationNumber") { setNumberArgumentType() }
      )

      private fun NavArgumentBuilder.setNumberArgumentType() {
        type = NavType.StringType
      }
    }

    override fun toString(): String {
      return "ConfirmNumber(number=$number)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConfirmNumber) return false

      if (number != other.number) return false

      return true
    }

    override fun hashCode(): Int {
      return number.hashCode()
    }
  }

  companion object {}

  enum class Destination(val path: String) {
    REGISTER_NUMBER("register_number"),
    CONFIRM_NUMBER("confirm_number/{confirmationNumber}")
  }
}
