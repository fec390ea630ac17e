/*
 * Exposes the push suggestion component so callers can inject the fragment.
 */
package ru.galnelio.feature_push_dialog_impl.di

interface PushSuggestionComponentProvider {
    fun getPushSuggestionComponent(): PushSuggestionComponent
}
