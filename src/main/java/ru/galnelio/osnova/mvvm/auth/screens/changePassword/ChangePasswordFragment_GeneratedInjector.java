/*
 * Declares the one injection call that ChangePasswordFragment's base casts its component to.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

public interface ChangePasswordFragment_GeneratedInjector {
    void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
