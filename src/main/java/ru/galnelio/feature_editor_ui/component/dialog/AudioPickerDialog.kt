package ru.galnelio.feature_editor_ui.component.dialog

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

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
    val permissionsState = rememberMultiplePermissionsState(
        Permissions.audioPermissions.toList()
    )
    val getAudio = MediaResultContract()
    // The dialog is dismissed after every result, right after the chosen Uri is passed on.
    val launcher = rememberLauncherForActivityResult(
        contract = getAudio,
        onResult = {
            it?.let(onAudioSelected)
            onDismissRequest()
        }
    )

    // Granting permissions changes this state and recomposes, so the picker opens on the pass that
    // follows the grant.
    if (permissionsState.allPermissionsGranted) {
        SideEffect {
            launcher.launch(MediaResultContract.MediaTypes.AUDIO)
        }
    } else {
        SideEffect {
            permissionsState.launchMultiplePermissionRequest()
        }
    }
}
