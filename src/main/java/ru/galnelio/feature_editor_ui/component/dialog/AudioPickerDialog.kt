/*
 * Asks for the audio permissions, then opens the media picker for audio and passes the chosen Uri
 * to the caller. A refused permission, a finished pick and a pick that returns nothing all end in
 * onDismissRequest, so the caller can remove the dialog once that is called.
 */
package ru.galnelio.feature_editor_ui.component.dialog

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.util.contracter.MediaResultContract

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AudioPickerDialog(
    onAudioSelected: (Uri) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The callback runs after a permission request, and if any one permission was refused the
    // dialog closes instead of opening the picker.
    val permissionsState = rememberMultiplePermissionsState(
        Permissions.audioPermissions.toList()
    ) { result -> if (!result.values.all { it }) onDismissRequest() }
    val getAudio = MediaResultContract()
    val launcher = rememberLauncherForActivityResult(
        contract = getAudio,
        onResult = {
            it?.let(onAudioSelected)
            onDismissRequest()
        }
    )

    // Launched once for each value of the permission state, not on every recomposition; granting
    // the permissions changes it, which then opens the picker.
    LaunchedEffect(permissionsState.allPermissionsGranted) {
        if (permissionsState.allPermissionsGranted) {
            launcher.launch(MediaResultContract.MediaTypes.AUDIO)
        } else {
            permissionsState.launchMultiplePermissionRequest()
        }
    }
}
