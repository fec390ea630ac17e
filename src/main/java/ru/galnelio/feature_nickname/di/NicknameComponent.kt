/*
 * Dagger component built from NicknameModule; its only entry point injects NicknameEditorFragment.
 */
package ru.galnelio.feature_nickname.di

import dagger.Component
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment

@Component(modules = [NicknameModule::class])
interface NicknameComponent {
    fun inject(fragment: NicknameEditorFragment)
}
