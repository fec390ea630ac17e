/*
 * Holds only the compile-time constant KEY, fixed at 0.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

public final class EditPersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
