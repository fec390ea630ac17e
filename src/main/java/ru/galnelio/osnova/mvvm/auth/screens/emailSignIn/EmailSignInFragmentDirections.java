/*
 * Supplies the navigation actions that lead from the email sign-in screen to two auth dialogs.
 * Each action class has no fields, always points at one fixed action id and always passes the auth
 * graph id as its only argument. Because the instances carry no state, equality depends only on
 * type, and each class has one constant hash code. Companion holds nothing.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ru.galnelio.osnova.R;

public final class EmailSignInFragmentDirections {
  public static final Companion companion = new Companion(0);

  private EmailSignInFragmentDirections() {
  }

  public static final class ActionEmailSignInFragmentToAuthEditTextRequestDialog implements NavDirections {
    @Override
    public final Bundle getArguments() {
      // A new Bundle is built on each call with one int under "ownerNavGraphId", so a caller that
      // changes it does not affect later calls.
      Bundle __result = new Bundle();
      __result.putInt("ownerNavGraphId", R.id.auth_graph);
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_emailSignInFragment_to_authEditTextRequestDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionEmailSignInFragmentToAuthEditTextRequestDialog)) {
          return false;
      }
      // With no fields to compare, any two instances of this class are equal; the instanceof check
      // rejects null and other types.
      return true;
    }

    @Override
    public final int hashCode() {
      // This hash is the same for every instance, which agrees with the type-only equality.
      return Integer.hashCode(R.id.auth_graph);
    }

    @Override
    public final String toString() {
      return "ActionEmailSignInFragmentToAuthEditTextRequestDialog(ownerNavGraphId=2131362397)";
    }
  }

  public static final class ActionEmailSignInFragmentToAuthSimpleDialog implements NavDirections {
    @Override
    public final Bundle getArguments() {
      // Same argument as the other action: a new Bundle holding only the auth graph id under
      // "ownerNavGraphId".
      Bundle __result = new Bundle();
      __result.putInt("ownerNavGraphId", R.id.auth_graph);
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_emailSignInFragment_to_authSimpleDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionEmailSignInFragmentToAuthSimpleDialog)) {
          return false;
      }
      // Equality depends only on type, as in the other action class.
      return true;
    }

    @Override
    public final int hashCode() {
      return Integer.hashCode(R.id.auth_graph);
    }

    @Override
    public final String toString() {
      return "ActionEmailSignInFragmentToAuthSimpleDialog(ownerNavGraphId=2131362397)";
    }
  }

  // Holder of the Kotlin companion object; the int constructor only marks the synthetic path
  public static final class Companion {
    /**
     * The marker value is ignored; this constructor only delegates to the private one.
     */
    public Companion(int marker) {
      this();
    }

    private Companion() {
    }
  }
}
