/*
 * Declares the one method that onAttach calls on the generated component.
 */
package ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog;

public interface SubscriptionPlusEditDialog_GeneratedInjector {
  void injectSubscriptionPlusEditDialog(SubscriptionPlusEditDialog subscriptionPlusEditDialog);
}
