/*
 * Holds one public int constant, bindKey, equal to zero.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

public final class TopicChooserViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

  public static final int bindKey = 0;
}
