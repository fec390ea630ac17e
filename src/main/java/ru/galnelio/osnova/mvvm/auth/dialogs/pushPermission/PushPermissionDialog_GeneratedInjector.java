/*
 * Declares the one injection call that PushPermissionDialog's base casts its component to.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission;

public interface PushPermissionDialog_GeneratedInjector {
    void injectPushPermissionDialog(PushPermissionDialog pushPermissionDialog);
}
