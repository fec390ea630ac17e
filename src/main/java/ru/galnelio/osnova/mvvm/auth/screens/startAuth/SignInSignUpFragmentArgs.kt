/*
 * Holds the arguments of the sign-in/sign-up screen and rebuilds them from a navigation Bundle.
 * Each field has a default that applies both in the constructor and in fromBundle when a key is
 * missing. An empty bundle therefore gives SignUp with all three flags false. Equality, hashing
 * and toString cover all four fields.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment.AuthType

class SignInSignUpFragmentArgs(
  val authType: AuthType = AuthType.SignUp,
  val isFirstOpenOnCurrentSdk: Boolean = false,
  val isOpenInstantly: Boolean = false,
  val isNeedSlideBackByAction: Boolean = false
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is SignInSignUpFragmentArgs) return false
    if (authType != other.authType) return false
    if (isFirstOpenOnCurrentSdk != other.isFirstOpenOnCurrentSdk) return false
    if (isOpenInstantly != other.isOpenInstantly) return false
    if (isNeedSlideBackByAction != other.isNeedSlideBackByAction) return false
    return true
  }

  override fun hashCode(): Int {
    var result = authType.hashCode()
    // Each field is folded in with a multiplier of 31, so the order of these lines affects the
    // resulting hash value.
    result = 31 * result + isFirstOpenOnCurrentSdk.hashCode()
    result = 31 * result + isOpenInstantly.hashCode()
    result = 31 * result + isNeedSlideBackByAction.hashCode()
    return result
  }

  override fun toString(): String {
    return ("SignInSignUpFragmentArgs(" +
        "authType=$authType, " +
        "isFirstOpenOnCurrentSdk=$isFirstOpenOnCurrentSdk, " +
        "isOpenInstantly=$isOpenInstantly, " +
        "isNeedSlideBackByAction=$isNeedSlideBackByAction)")
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInSignUpFragmentArgs {
      // Setting the class loader lets the bundle unmarshal AuthType, an app type, when it is read
      // back as a Parcelable or Serializable.
      bundle.classLoader = SignInSignUpFragmentArgs::class.java.classLoader
      val __authType : AuthType?
      if (bundle.containsKey("authType")) {
        // The check depends only on the declared supertypes of AuthType, so it gives the same
        // answer on every call. An enum is always Serializable, so an enum AuthType passes it.
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          __authType = bundle.get("authType") as AuthType?
        } else {
          throw UnsupportedOperationException(AuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected rather than replaced by the default;
        // only a missing key falls back to SignUp.
        if (__authType == null) {
          throw IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __authType = AuthType.SignUp
      }
      val __isFirstOpenOnCurrentSdk : Boolean
      if (bundle.containsKey("isFirstOpenOnCurrentSdk")) {
        // getBoolean is reached only when the key exists, so the false below applies only to
        // missing keys.
        __isFirstOpenOnCurrentSdk = bundle.getBoolean("isFirstOpenOnCurrentSdk")
      } else {
        __isFirstOpenOnCurrentSdk = false
      }
      val __isOpenInstantly : Boolean
      if (bundle.containsKey("isOpenInstantly")) {
        __isOpenInstantly = bundle.getBoolean("isOpenInstantly")
      } else {
        __isOpenInstantly = false
      }
      val __isNeedSlideBackByAction : Boolean
      if (bundle.containsKey("isNeedSlideBackByAction")) {
        __isNeedSlideBackByAction = bundle.getBoolean("isNeedSlideBackByAction")
      } else {
        __isNeedSlideBackByAction = false
      }
      return SignInSignUpFragmentArgs(__authType, __isFirstOpenOnCurrentSdk, __isOpenInstantly,
          __isNeedSlideBackByAction)
    }
  }
}
