/*
 * Holds a single int marker constant, zero, for the binds module's lazy map key.
 */
package ru.galnelio.feature_statistics.mvvm.post;

public final class PostStatisticsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    public static final int MARKER = 0;
}
