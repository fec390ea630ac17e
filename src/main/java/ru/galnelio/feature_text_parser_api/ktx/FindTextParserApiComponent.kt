/*
 * Resolves the text parser API component from a view's application context; null when the
 * application does not implement the provider.
 */
package ru.galnelio.feature_text_parser_api.ktx

import android.view.View
import ru.galnelio.feature_text_parser_api.di.TextParserApiComponent
import ru.galnelio.feature_text_parser_api.di.TextParserApiComponentProvider

fun View.findTextParserApiComponent(): TextParserApiComponent? {
    return (context?.applicationContext as? TextParserApiComponentProvider)
        ?.provideTextParserApiComponent()
}
