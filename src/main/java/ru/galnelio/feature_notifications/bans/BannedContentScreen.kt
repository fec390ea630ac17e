/*
 * Shows a screen describing a banned post or comment: a title, a formatted explanation, a
 * read-only preview of the content and a back button. BannedContentScreen reads the title, text
 * and content state from the view model and hands them to the stateless BannedContentBody, which
 * only draws them. One-shot actions arrive through viewModel.actions and are collected only while
 * the screen is at least STARTED. Back presses from the toolbar and the bottom button post a
 * NavigateBack action to mutableActions rather than calling onBackClicked directly. Error messages
 * stay in local state until the dialog is dismissed.
 */
package ru.galnelio.feature_notifications.bans

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.headlineMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_comment.ui.CommentContent
import ru.galnelio.feature_notifications.R
import ru.galnelio.feature_notifications.bans.components.BannedContentErrorDialog
import ru.galnelio.feature_notifications.bans.components.BannedContentToolbar
import ru.galnelio.feature_notifications.bans.model.BannedContentState
import ru.galnelio.feature_post.ui.block.EmbedBlock

import unnamed.backgroundColor

@Composable
fun BannedContentScreen(
    viewModel: BannedContentViewModel,
    onBackClicked: () -> Unit
) {
    // Holds the message of the error dialog now shown; null means no dialog is shown. It is kept
    // across recompositions by remember, but not across a configuration change.
    var errorState by remember { mutableStateOf<Text?>(null) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The Unit key starts this effect once per entry into composition; repeatOnLifecycle cancels
    // the collection when the lifecycle falls below STARTED and starts it again on return, so no
    // action is handled while the screen is in the background.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actions.collect { action ->
                // Each action is handled once: the pending one is cleared before it is processed
                viewModel.mutableActions.value = null

                // The null branch covers the empty value left after an action is cleared, so a
                // cleared slot does nothing.
                when (action) {
                    is BannedContentViewModel.Action.NavigateBack -> onBackClicked()
                    is BannedContentViewModel.Action.ShowErrorDialog -> errorState = action.message
                    null -> Unit
                }
            }
        }
    }

    // Collection of contentState also pauses below STARTED, and the last value is kept for
    // recomposition.
    val state = viewModel.contentState.collectAsStateWithLifecycle()

    Surface {
        // The back lambda sets NavigateBack instead of calling onBackClicked, so navigation goes
        // through the same lifecycle-aware action path as the view model's own actions.
        BannedContentBody(
            title = viewModel.titleState.value,
            formattedText = viewModel.formattedTextState.value,
            state = state.value,
            onBackClicked = { viewModel.mutableActions.value = BannedContentViewModel.Action.NavigateBack }
        )
    }

    errorState?.let {
        BannedContentErrorDialog(
            message = it,
            onDismissRequest = { errorState = null }
        )
    }
}

@Composable
fun BannedContentBody(
    title: String,
    formattedText: AnnotatedString,
    state: BannedContentState,
    onBackClicked: () -> Unit
) {
    // The toolbar stays fixed at the top, and the back button stays at the bottom because the
    // middle column takes the remaining height through weight(1f) and scrolls on its own.
    Column(
        modifier = Modifier
            .background(AppTheme.backgroundColor())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BannedContentToolbar(onBackClicked = onBackClicked)

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(24.dp))
            // The fully qualified name is needed because the imported core_utils Text would
            // otherwise shadow the Material3 Text composable.
            androidx.compose.material3.Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                color = AppTheme.resolveColorScheme().textPrimary(),
                fontSize = 28.sp,
                style = headlineMedium
            )

            Spacer(modifier = Modifier.size(16.dp))

            androidx.compose.material3.Text(
                text = formattedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppTheme.resolveColorScheme().textPrimary(),
                fontSize = 17.sp,
                style = mediumTitle
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Both content previews are shown read-only: the post embed with enabled set to false
            // and the comment with mediaEnabled set to false. Loading shows a loader in place of
            // the content, and Idle shows nothing below the explanation.
            when (state) {
                is BannedContentState.Content.Post -> {
                    EmbedBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        state = state.post,
                        enabled = false
                    )
                }
                is BannedContentState.Content.Comment -> {
                    // The comment is clipped and bordered with the same 10.dp rounded shape so
                    // that its content and the border outline line up at the corners.
                    CommentContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .border(
                                width = 1.dp,
                                color = AppTheme.resolveColorScheme().borderColor(),
                                shape = RoundedCornerShape(10.dp)
                            ),
                        comment = state.comment,
                        mediaEnabled = false
                    )
                }
                BannedContentState.Loading -> {
                    FillParentLoader()
                }
                BannedContentState.Idle -> { }
            }
        }

        // This button calls the same onBackClicked as the toolbar, so both paths post a single
        // NavigateBack action.
        TertiaryButton(
            text = stringResource(R.string.banned_content_screen_back_button_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            variant = ButtonVariant.XLarge,
            contentColor = AppTheme.resolveColorScheme().textAccent(),
            containerColor = AppTheme.resolveColorScheme().backgroundSecondary(),
            onClick = onBackClicked
        )
    }
}
