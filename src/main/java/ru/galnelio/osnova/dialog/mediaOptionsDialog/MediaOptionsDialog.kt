/*
 * Shows a Compose sheet of media actions whose list comes from the view model's options state, and
 * sends each click to the view model by option id. The view model answers a save request with an
 * event; the dialog then asks for storage permissions and calls the matching direct save only once
 * every one is granted. Any message event closes the dialog. Snackbars are routed through the
 * parent fragment's delegate, anchored above the bottom navigation.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.R
import ru.galnelio.osnova.dialog.mediaOptionsDialog.components.MediaOptionsList

@AndroidEntryPoint(DialogFragment::class)
class MediaOptionsDialog : Hilt_MediaOptionsDialog() {
    private val viewModel: MediaOptionsViewModel by viewModels()

    /**
     * Registered as a field, since the result API requires launchers before the fragment starts.
     * If any storage permission is denied or missing from the result, nothing is saved.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val storageIsFilled = Permissions.storagePermissions.all { p -> it[p] == true }

        if (storageIsFilled)
            viewModel.saveMediaDirect()
    }

    /**
     * Same grant check as above. A separate launcher keeps the image path apart, so a grant here
     * continues with the image save and not the general media save.
     */
    private val secondPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val storageIsFilled = Permissions.storagePermissions.all { p -> it[p] == true }

        if (storageIsFilled)
            viewModel.saveImageDirect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            // A zero color int is fully transparent, so only the clipped, rounded Surface shows as
            // the dialog's shape.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

            // The composition is tied to the view's lifecycle and is released when the fragment
            // view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    // The options are read during composition, so a new list recomposes the sheet.
                    val items by viewModel.options.collectAsStateWithLifecycle()
                    Surface(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)),
                        color = AppTheme.colors.background
                    ) {
                        MediaOptionsList(Modifier.padding(vertical = 4.dp), items) { viewModel.onOptionSelected(it.id) }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate is installed on the parent fragment, not on this dialog, so with no parent
        // fragment no snackbar is wired.
        parentFragment?.setupSnackbarDelegate(
            snackbarDelegate = viewModel,
            view = requireActivity().window.decorView,
            anchor = requireActivity().window.decorView.findViewById(R.id.bottomNavigationView)
        )

        // Each flow gets its own child coroutine, because collect suspends and one collector would
        // keep the others from running.
        lifecycleScope.launch {
            launch {
                viewModel.mediaSavedEventsFlow.collect {
                    permissionLauncher.launch(Permissions.storagePermissions)
                }
            }
            launch {
                viewModel.imageSavedEventsFlow.collect {
                    secondPermissionLauncher.launch(Permissions.storagePermissions)
                }
            }
            launch {
                viewModel.messageEventsFlow.collect {
                    // The event's content is ignored: any message event dismisses the dialog.
                    dismiss()
                }
            }
        }
    }

    /**
     * Describes the media the options act on; only isFavoriteGif must be non-null.
     */
    @Parcelize
    data class Data (
        val url: String,
        val uuid: String?,
        val tenorId: String?,
        val type: String?,
        val hasAudio: Boolean?,
        val duration: Double?,
        val isFavoriteGif: Boolean
    ) : Parcelable
}
