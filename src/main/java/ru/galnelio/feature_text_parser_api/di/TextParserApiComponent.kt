/*
 * Dagger component over TextParserApiModule that performs member injection into SimpleTextView
 * instances.
 */
package ru.galnelio.feature_text_parser_api.di

import dagger.Component
import ru.galnelio.feature_text_parser_api.views.SimpleTextView

@Component(
    modules = [
        TextParserApiModule::class
    ]
)
interface TextParserApiComponent {

    fun injectSimpleTextView(view: SimpleTextView)
}
