/*
 * Declares the one injection call that EmailSentFragment's base casts its component to.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSent;

public interface EmailSentFragment_GeneratedInjector {
    void injectEmailSentFragment(EmailSentFragment emailSentFragment);
}
