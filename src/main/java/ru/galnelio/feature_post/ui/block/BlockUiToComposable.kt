/*
 * Maps each post block model to the composable that draws it. RenderBlock is an extension on
 * BlockUi that checks the runtime type in a when, where the first matching branch wins, and calls
 * that block's function. Every branch turns the shared paddingValues into a fresh
 * Modifier.padding. The two spoiler flags each reach exactly one block kind: text or media. Every
 * other block gets only its padding and, for most, its own model. The unsupported case is the one
 * branch that reads string resources here.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.ui.model.AudioBlockUi
import ru.galnelio.feature_post.ui.model.BlockUi
import ru.galnelio.feature_post.ui.model.ButtonBlockUi
import ru.galnelio.feature_post.ui.model.CodeBlockUi
import ru.galnelio.feature_post.ui.model.DividerBlockUi
import ru.galnelio.feature_post.ui.model.EmbedBlockUi
import ru.galnelio.feature_post.ui.model.HeaderBlockUi
import ru.galnelio.feature_post.ui.model.LinkBlockUi
import ru.galnelio.feature_post.ui.model.ListBlockUi
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.PersonBlockUi
import ru.galnelio.feature_post.ui.model.QuizBlockUi
import ru.galnelio.feature_post.ui.model.QuoteBlockUi
import ru.galnelio.feature_post.ui.model.SpotifyBlockUi
import ru.galnelio.feature_post.ui.model.TelegramBlockUi
import ru.galnelio.feature_post.ui.model.TextBlockUi
import ru.galnelio.feature_post.ui.model.TitleBlockUi
import ru.galnelio.feature_post.ui.model.UnsupportedBlockUi
import ru.galnelio.feature_post.ui.model.YaMusicBlockUi

/**
 * paddingValues applies to whichever block is drawn. extendedSpoilerAnimation is read only in the
 * MediaBlockUi branch.
 */
@Composable
fun BlockUi.RenderBlock(
    spoilerVisibility: Boolean,
    paddingValues: PaddingValues,
    extendedSpoilerAnimation: Boolean
) {
    // Binding the receiver to ui lets each branch use the smart-cast subtype's fields directly.
    when (val ui = this) {
        is TitleBlockUi -> {
            // The model's showVerificationBadge is passed on under the name isCertified.
            TitleBlock(
                modifier = Modifier.padding(paddingValues),
                text = ui.text,
                isCertified = ui.showVerificationBadge,
            )
        }
        is TextBlockUi -> {
            // spoilerVisibility only decides whether text blocks are cut to a few lines; no other
            // block receives it.
            TextBlock(
                modifier = Modifier.padding(paddingValues),
                data = ui,
                isLimited = spoilerVisibility
            )
        }
        is LinkBlockUi -> {
            LinkBlock(
                modifier = Modifier.padding(paddingValues),
                data = ui,
            )
        }
        is HeaderBlockUi -> {
            // Header and button blocks receive only their text field, not the whole model.
            HeaderBlock(
                modifier = Modifier.padding(paddingValues),
                text = ui.text
            )
        }
        is ButtonBlockUi -> {
            ButtonBlock(
                modifier = Modifier.padding(paddingValues),
                text = ui.text
            )
        }
        is SpotifyBlockUi -> {
            // Spotify and YaMusic blocks get nothing from their model except padding, so every
            // instance of each renders the same way.
            SpotifyBlock(
                modifier = Modifier.padding(paddingValues),
            )
        }
        is YaMusicBlockUi -> {
            YaMusicBlock(
                modifier = Modifier.padding(paddingValues),
            )
        }
        is QuoteBlockUi -> {
            QuoteBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui
            )
        }
        is CodeBlockUi -> {
            CodeBlock(
                modifier = Modifier.padding(paddingValues),
                data = ui
            )
        }
        is MediaBlockUi -> {
            // extendedSpoilerAnimation reaches MediaBlock under the name isVisible; no other block
            // receives it.
            MediaBlock(
                modifier = Modifier.padding(paddingValues),
                data = ui,
                isVisible = extendedSpoilerAnimation,
            )
        }
        is ListBlockUi -> {
            ListBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui
            )
        }
        is PersonBlockUi -> {
            PersonBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui
            )
        }
        is DividerBlockUi -> {
            // The divider takes no fields from its model, only the padding.
            DividerBlock(
                modifier = Modifier.padding(paddingValues)
            )
        }
        is AudioBlockUi -> {
            AudioBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui,
            )
        }
        is QuizBlockUi -> {
            QuizBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui
            )
        }
        is TelegramBlockUi -> {
            TelegramBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui,
            )
        }
        is EmbedBlockUi -> {
            EmbedBlock(
                modifier = Modifier.padding(paddingValues),
                state = ui,
            )
        }
        is UnsupportedBlockUi -> {
            // The title and subtitle are resolved from string resources during composition, so
            // they follow the current locale rather than coming from the model.
            UnsupportedBlock(
                modifier = Modifier.padding(paddingValues),
                title = stringResource(id = R.string.feature_post_error_unsupported_title),
                subtitle = stringResource(id = R.string.feature_post_error_unsupported_subtitle),
            )
        }
    }
}
