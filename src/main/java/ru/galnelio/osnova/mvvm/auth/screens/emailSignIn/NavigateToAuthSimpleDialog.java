/*
 * Callback that moves the held fragment's NavController along the sign-in-to-simple-dialog action.
 * It returns Unit to meet the Kotlin Function0 contract.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToAuthSimpleDialog implements Function0 {
   public final EmailSignInFragment fragment;

   public NavigateToAuthSimpleDialog(EmailSignInFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      EmailSignInFragmentDirections.ActionEmailSignInFragmentToAuthSimpleDialog action = new EmailSignInFragmentDirections.ActionEmailSignInFragmentToAuthSimpleDialog();
      // findNavController needs the fragment to sit inside a NavHost; each call builds a new
      // action, which has no arguments.
      FragmentKt.findNavController(this.fragment).navigate(action);
      return Unit.INSTANCE;
   }
}
