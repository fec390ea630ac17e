/*
 * Module exposing the TextParser and MovementMethodFactory handed to its constructor as bindings;
 * each request returns that same held instance.
 */
package ru.galnelio.feature_text_parser_api.di

import dagger.Module
import dagger.Provides
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory

@Module
class TextParserApiModule(
    private val textParser: TextParser,
    private val movementMethodFactory: MovementMethodFactory
) {

    @Provides
    fun provideMovementMethodFactory() = movementMethodFactory

    @Provides
    fun provideTextParser() = textParser
}
