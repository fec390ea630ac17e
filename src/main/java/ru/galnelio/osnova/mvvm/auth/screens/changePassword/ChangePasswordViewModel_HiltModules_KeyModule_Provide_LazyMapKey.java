/*
 * Holds one public int constant, key, fixed at 0.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
}
