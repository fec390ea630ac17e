/*
 * Lists the navigation actions that leave the sign-in/sign-up screen. There are two dialog
 * actions, two mail screens reached without arguments, and one action that reopens this same
 * screen with a chosen auth type. Each dialog action passes the auth graph id as ownerNavGraphId.
 * The self action writes all four keys that SignInSignUpFragmentArgs.fromBundle reads.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment.AuthType

class SignInSignUpFragmentDirections private constructor() {
  class ActionSignInSignUpFragmentToAuthEditTextRequestDialog : NavDirections {
    override val actionId: Int
      get() = R.id.action_signInSignUpFragment_to_authEditTextRequestDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The dialog learns which graph owns it from a fixed id, not from a constructor parameter.
        result.putInt("ownerNavGraphId", R.id.auth_graph)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionSignInSignUpFragmentToAuthEditTextRequestDialog) return false
      // There are no fields to compare, so any two instances are equal.
      return true
    }

    override fun hashCode(): Int {
      // The hash is just R.id.auth_graph, because 31 * 0 adds nothing.
      var result = 0
      result = 31 * result + R.id.auth_graph
      return result
    }

    override fun toString(): String {
      return "ActionSignInSignUpFragmentToAuthEditTextRequestDialog(ownerNavGraphId=${R.id.auth_graph})"
    }
  }

  class ActionSignInSignUpFragmentToAuthSimpleDialog : NavDirections {
    override val actionId: Int
      get() = R.id.action_signInSignUpFragment_to_authSimpleDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("ownerNavGraphId", R.id.auth_graph)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionSignInSignUpFragmentToAuthSimpleDialog) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + R.id.auth_graph
      return result
    }

    override fun toString(): String {
      return "ActionSignInSignUpFragmentToAuthSimpleDialog(ownerNavGraphId=${R.id.auth_graph})"
    }
  }

  class ActionSignInSignUpFragmentSignUpSelfSignIn(
    val authType: AuthType = AuthType.SignIn,
    val isNeedSlideBackByAction: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInSignUpFragment_signUp_selfSignIn

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // AuthType is stored as a Parcelable if it is one, otherwise as a Serializable. If it is
        // neither, no authType key is written, and fromBundle then falls back to SignUp even
        // though this action defaults to SignIn.
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        }
        result.putBoolean("isNeedSlideBackByAction", this.isNeedSlideBackByAction)
        // The first-open and instant flags are always false here, so the reopened screen reads
        // them as false no matter how it was first opened.
        result.putBoolean("isFirstOpenOnCurrentSdk", false)
        result.putBoolean("isOpenInstantly", false)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionSignInSignUpFragmentSignUpSelfSignIn) return false
      if (authType != other.authType) return false
      if (isNeedSlideBackByAction != other.isNeedSlideBackByAction) return false
      return true
    }

    override fun hashCode(): Int {
      var result = authType.hashCode()
      result = 31 * result + isNeedSlideBackByAction.hashCode()
      // The constant false flags still enter the hash, in the same order as the bundle keys;
      // equals skips them because they can never differ.
      result = 31 * result + false.hashCode()
      result = 31 * result + false.hashCode()
      return result
    }

    override fun toString(): String {
      return ("ActionSignInSignUpFragmentSignUpSelfSignIn(" +
          "authType=$authType, " +
          "isNeedSlideBackByAction=$isNeedSlideBackByAction, " +
          "isFirstOpenOnCurrentSdk=false, " +
          "isOpenInstantly=false)")
    }
  }

  companion object {
    /**
     * Action-only directions carry no arguments, so the mail screens receive an empty bundle.
     */
    fun toMail(): NavDirections = ActionOnlyNavDirections(R.id.action_signInSignUpFragment_to_emailSignInFragment)

    fun toSignUpMail(): NavDirections = ActionOnlyNavDirections(R.id.action_signInSignUpFragment_to_emailSignUpFragment)

    /**
     * The default here is SignIn, while the args class defaults to SignUp. Leaving authType out of
     * this call therefore opens the screen in sign-in mode.
     */
    fun actionSignInSignUpFragmentSignUpSelfSignIn(authType: AuthType = AuthType.SignIn,
        isNeedSlideBackByAction: Boolean = false): NavDirections =
        ActionSignInSignUpFragmentSignUpSelfSignIn(authType, isNeedSlideBackByAction)
  }
}
