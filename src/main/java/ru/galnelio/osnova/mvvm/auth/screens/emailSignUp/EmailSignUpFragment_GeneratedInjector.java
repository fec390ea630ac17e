/*
 * Injection hook that Hilt_EmailSignUpFragment reaches by casting its generated component to this
 * type.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

public interface EmailSignUpFragment_GeneratedInjector {
    void inject(EmailSignUpFragment fragment);
}
