/*
 * A single-method interface that the Hilt base fragment casts its generated component to, so it
 * can inject a NicknameEditorFragment.
 */
package ru.galnelio.feature_nickname.mvvm;

public interface NicknameEditorFragment_GeneratedInjector {
    void injectFragment(NicknameEditorFragment fragment);
}
