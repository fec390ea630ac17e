/*
 * Asks for the camera permissions, creates a new image Uri and has the camera app write a photo to
 * it, then passes that Uri to the caller if the capture succeeded. The Uri is kept in Compose
 * state between the launch and the result, because the TakePicture result carries only a success
 * flag and not the location. A refused permission, a failed capture and a successful one all end
 * in onDismissRequest.
 */
package ru.galnelio.feature_editor_ui.component.dialog

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import ru.galnelio.core_utils.file.ktx.createImageUri
import ru.galnelio.core_utils.util.contracter.Permissions

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun CameraImageDialog(
    onImageCaptured: (Uri) -> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    var imageUri: Uri? by remember { mutableStateOf(null) }
    val permissionsState = rememberMultiplePermissionsState(
        Permissions.cameraPermissions.toList()
    ) { result -> if (!result.values.all { it }) onDismissRequest() }
    val getImage = ActivityResultContracts.TakePicture()
    val launcher = rememberLauncherForActivityResult(
        contract = getImage,
        onResult = { didSucceed ->
            if (didSucceed && imageUri != null) {
                onImageCaptured(imageUri!!)
            }
            onDismissRequest()
        },
    )

    // Launched once for each value of the permission state, not on every recomposition.
    LaunchedEffect(permissionsState.allPermissionsGranted) {
        if (permissionsState.allPermissionsGranted) {
            val uri = context.createImageUri()
            // Stored before launching so that the result callback, which runs later, can read the
            // Uri the picture was written to.
            imageUri = uri
            launcher.launch(uri)
        } else {
            permissionsState.launchMultiplePermissionRequest()
        }
    }
}
