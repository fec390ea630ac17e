/*
 * Holds one compile-time constant int key, set to zero.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet;

public final class PostSummaryViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

    public static final int key = 0;
}
