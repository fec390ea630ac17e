/*
 * Dagger component built from EditorScreenModule that injects dependencies into EditorFragment.
 */
package ru.galnelio.feature_editor_ui.di

import dagger.Component
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment

@Component(modules = [EditorScreenModule::class])
interface EditorScreenComponent {
    fun inject(fragment: EditorFragment)
}
