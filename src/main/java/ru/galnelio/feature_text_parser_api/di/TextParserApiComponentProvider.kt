/*
 * Lets an implementing object hand out the text parser API component.
 */
package ru.galnelio.feature_text_parser_api.di

interface TextParserApiComponentProvider {

    fun provideTextParserApiComponent(): TextParserApiComponent
}
