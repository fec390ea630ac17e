/*
 * Dagger component built from PushSuggestionModule that fills the injected fields of the push
 * suggestion fragment.
 */
package ru.galnelio.feature_push_dialog_impl.di

import dagger.Component

import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment

@Component(modules = [PushSuggestionModule::class])
interface PushSuggestionComponent {

    fun inject(pushSuggestionFragment: PushSuggestionFragment)

}
