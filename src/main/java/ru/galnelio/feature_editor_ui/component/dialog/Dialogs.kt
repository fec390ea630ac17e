/*
 * Editor dialogs built on the shared MessageDialog and SimpleDialog composables; none of them has
 * a visibility flag, so a dialog is shown by calling it and closed when the caller stops composing
 * it after a callback. Results go back only through the callbacks. ErrorDialog turns an ErrorType
 * into text. InsertLinkDialog keeps the typed link in local remembered state until OK is pressed.
 * MediaPickerDialog draws nothing and only chains the permission request into the picker launch.
 * PostUpdatingDialog builds its title from a PostUpdatingState.
 */
package ru.galnelio.feature_editor_ui.component.dialog

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_common.compose.dialog.SimpleDialog
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.PostUpdatingState
import ru.galnelio.osnova.util.contracter.MediaResultContract

/**
 * Shows one message with a single OK button; both the button and an outside dismiss call
 * onDismissRequest.
 */
@Composable
internal fun ErrorDialog(
    errorType: ErrorType,
    onDismissRequest: () -> Unit
) {
    // Every ErrorType case is handled, so adding a case to ErrorType forces a branch here. The
    // three size variants format their size value into the string, so each message carries the
    // reported limit.
    val message = when (errorType) {
        is ErrorType.TooBigImageSize -> {
            createPlain(stringResource(R.string.editor_error_image_too_large, errorType.size))
        }
        is ErrorType.TooBigVideoSize -> {
            createPlain(stringResource(R.string.editor_error_video_too_large, errorType.size))
        }
        is ErrorType.TooBigAudioSize -> {
            createPlain(stringResource(R.string.editor_error_audio_too_large, errorType.size))
        }
        ErrorType.ImpossibleMedia -> createPlain(stringResource(R.string.editor_error_impossible_media))
        ErrorType.IncorrectSaving -> createPlain(stringResource(R.string.editor_error_incorrect_saving))
        ErrorType.ProLimitationsExceed -> createPlain(stringResource(R.string.editor_error_pro_limitations_exceed))
        ErrorType.Undefined -> createPlain(stringResource(R.string.editor_error_undefined_message))
        ErrorType.GetPost -> createPlain(stringResource(R.string.editor_error_get_post))
        ErrorType.GetOriginalPost -> createPlain(stringResource(R.string.editor_error_get_original_post))
        ErrorType.UserBanned -> createPlain(stringResource(R.string.editor_error_user_banned))
        ErrorType.None -> {
            // None means there is no error, so this throws IllegalStateException during
            // composition; callers must compose this dialog only for a real error.
            error("Impossible error")
        }
    }
    MessageDialog(
        title = stringResource(id = R.string.editor_error_dialog_title),
        text = message,
        content = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest
    )
}

/**
 * textState is remembered per composition, so each time the dialog opens anew it starts with empty
 * text. validateLink is called with every new text, but the OK button's enabled state comes only
 * from isPositiveButtonEnabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InsertLinkDialog(
    onPositiveClicked: (String) -> Unit,
    onDismissRequest: () -> Unit,
    validateLink: (String) -> Boolean,
    isPositiveButtonEnabled: Boolean
) {
    // The requester must be attached through the focusRequester modifier before requestFocus runs;
    // LaunchedEffect starts after composition, so the field is attached by then.
    val focusRequester = remember { FocusRequester() }
    val textState = remember { mutableStateOf("") }
    SimpleDialog(
        headerContent = {
            Text(text = stringResource(R.string.editor_insert_link_title))
        },
        text = {
            val interactionSource = remember { MutableInteractionSource() }
            Box(modifier = Modifier.padding(top = 16.dp)) {
                // The same interactionSource goes to the indicator line and to the field, so the
                // underline switches between the primary and divider colors as the field gains or
                // loses focus.
                SimpleTextField(
                    modifier = with(TextFieldDefaults) {
                        Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                            .indicatorLine(
                                enabled = true,
                                isError = false,
                                interactionSource = interactionSource,
                                colors = TextFieldDefaults.colors(
                                    focusedIndicatorColor = AppTheme.colors.primary,
                                    unfocusedIndicatorColor = AppTheme.colors.divider
                                )
                            )
                    }
                        .focusRequester(focusRequester)
                        .verticalScroll(rememberScrollState()),
                    value = textState.value,
                    hint = stringResource(R.string.editor_insert_link_hint),
                    textStyle = mediumTitle.copy(color = AppTheme.colors.textPrimary),
                    color = AppTheme.colors.textHint(),
                    onValueChange = { it: String ->
                        textState.value = it
                        validateLink(it)
                    },
                    maxLines = 1,
                    interactionSource = interactionSource
                )
            }
            LaunchedEffect(Unit) {
                // Keyed on Unit, so it runs once when the content enters composition and puts
                // focus in the field without a tap.
                focusRequester.requestFocus()
            }
        },
        buttons = {
            TextButton(onClick = onDismissRequest) {
                // Cancel only dismisses. OK sends textState.value as read at click time and does
                // not dismiss by itself, so closing after a confirm is up to the handler of
                // onPositiveClicked.
                Text(text = stringResource(android.R.string.cancel))
            }
            TextButton(
                onClick = { onPositiveClicked(textState.value) },
                enabled = isPositiveButtonEnabled
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest
    )
}

/**
 * Has no UI. It asks for the media permissions, then opens the picker from MediaResultContract,
 * and reports the chosen Uri.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun MediaPickerDialog(
    onMediaSelected: (Uri) -> Unit,
    onDismissRequest: () -> Unit,
    mediaTypes: MediaResultContract.MediaTypes
) {
    // A refusal closes the dialog, so the next tap asks again.
    val permissionsState = rememberMultiplePermissionsState(Permissions.media.toList()) { result ->
        if (!result.values.all { it }) onDismissRequest()
    }
    // Registered during composition and launched only from the effect below. A non-null uri goes
    // to onMediaSelected without closing the dialog here; a null one closes it.
    val media = rememberLauncherForActivityResult(MediaResultContract()) { uri ->
        if (uri != null) {
            onMediaSelected(uri)
        } else {
            onDismissRequest()
        }
    }
    // The request or the picker is launched once for each value of the permission state, not on
    // every recomposition. Granting the permissions changes the state, which then opens the picker.
    LaunchedEffect(permissionsState.allPermissionsGranted) {
        if (permissionsState.allPermissionsGranted) {
            // mediaTypes is the contract's input and selects which kinds of media the picker
            // offers.
            media.launch(mediaTypes)
        } else {
            permissionsState.launchMultiplePermissionRequest()
        }
    }
}

@Composable
internal fun PostUpdatingDialog(
    state: PostUpdatingState,
    onPositiveClicked: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The noun chosen here is inserted into whichever title string is used below.
    val titleName = if (state.isNewPost) {
        stringResource(R.string.editor_draft)
    } else {
        stringResource(R.string.editor_post)
    }
    // Only UPDATED gets the finished wording; every other status falls through to the in-progress
    // wording.
    val title = when (state.status) {
        PostUpdatingState.Status.UPDATED -> stringResource(
            id = R.string.editor_updated_description,
            titleName
        )
        else -> {
            stringResource(
                id =  R.string.editor_updating_description,
                titleName
            )
        }
    }
    // The title carries the whole message, so there is no body text. OK runs onPositiveClicked
    // before onDismissRequest, while an outside dismiss calls only onDismissRequest.
    MessageDialog(
        title = title,
        text = null,
        content = {
            TextButton(onClick = {
                onPositiveClicked()
                onDismissRequest()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest
    )
}
