/*
 * Holds one int constant, bindsKey, set to 0.
 */
package ru.galnelio.osnova.mvvm.model;

public final class DevModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int bindsKey = 0;
}
