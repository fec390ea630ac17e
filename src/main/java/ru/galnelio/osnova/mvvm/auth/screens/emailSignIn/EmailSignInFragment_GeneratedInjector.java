/*
 * Injection hook that Hilt_EmailSignInFragment reaches by casting its generated component to this
 * type.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

public interface EmailSignInFragment_GeneratedInjector {
    void inject(EmailSignInFragment fragment);
}
