/*
 * Shows one achievement's 3D model, title and description, and lets the owner share an image of
 * it. AchievementViewerScreen reads view-model state and passes it to the stateless
 * AchievementViewerContent, whose callbacks go back to view-model methods. The view model answers
 * through an actions stream. The screen collects it while started and turns each action into
 * navigation, an error dialog, or a background image download that ends in a share chooser. The
 * isLoading flag is shared state: while it is true the share button is disabled, and it is cleared
 * when the download job finishes.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil3.ImageLoader
import coil3.network.httpHeaders
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import androidx.core.app.ShareCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_common.compose.insets.applyInsets
import ru.galnelio.core_common.compose.toolbar.SimpleToolbar
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displayMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.bitmap.saveBitmapToUri
import ru.galnelio.feature_achievements.R
import ru.galnelio.feature_achievements.component.Achievement3DPreview
import ru.galnelio.feature_achievements.component.AchievementErrorDialog
import unnamed.backgroundColor

/**
 * Stateless layout that only renders its arguments and forwards user input through the lambdas, so
 * it can be previewed or reused without a view model.
 */
@Composable
fun AchievementViewerContent(
    modelUrl: String,
    headers: Pair<String, String>,
    title: String,
    description: AnnotatedString,
    showShareButton: Boolean,
    shareEnabled: Boolean,
    onError: (String) -> Unit,
    onValueChange: (Int) -> Unit,
    onShare: () -> Unit,
    onBack: () -> Unit
) {
    // Background and insets are applied to the outer column, so the toolbar and every child below
    // it sit inside the system bar insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.backgroundColor(), RectangleShape)
            .applyInsets(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SimpleToolbar(
            content = {
                IconButton(onClick = onBack) {
                    // The icon has a null content description and carries no spoken label of its
                    // own.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
        // Free height is split between this spacer and the one below it, in the ratio 0.8 to 1.
        // About 44% of the spare space goes above the preview and 56% below the description, so
        // the block sits slightly above centre.
        Spacer(modifier = Modifier.weight(0.8f))
        // Web-view errors and model-size reports from the preview are passed straight to onError
        // and onValueChange.
        Achievement3DPreview(
            Modifier,
            url = modelUrl,
            webviewHeaders = headers,
            onWebviewError = onError,
            onSetModelSize = onValueChange,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            color = AppTheme.resolveColorScheme().primaryTextColor(),
            textAlign = TextAlign.Center,
            style = displayMedium,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = description,
            color = AppTheme.resolveColorScheme().primaryTextColor(),
            textAlign = TextAlign.Center,
            style = mediumTitle,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button is left out entirely when showShareButton is false. When shareEnabled is
        // false it still shows but cannot be clicked.
        if (showShareButton) {
            TertiaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.feature_achievements_share_achievement),
                onClick = onShare,
                iconTint = AppTheme.resolveColorScheme().buttonIconColor(),
                contentColor = AppTheme.resolveColorScheme().buttonTextColor(),
                enabled = shareEnabled,
                variant = ButtonVariant.XLarge
            )
        }
    }
}

@Composable
fun AchievementViewerScreen(viewModel: AchievementViewerViewModel, onBackClicked: () -> Unit) {
    // This scope is tied to the composition, not to the lifecycle. A share job started here keeps
    // running through a stop and is cancelled only when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A non-null value means the error dialog is showing. It is set by ShowErrorDialog and cleared
    // when the dialog is dismissed.
    val pair = remember { mutableStateOf<Unit?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Runs once per entry into composition. repeatOnLifecycle restarts the collection each time
    // the lifecycle reaches STARTED and cancels it on stop.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actions.collect {
                // The event is consumed before it is handled
                viewModel.mutableActions.value = null

                // Because of the reset above, the collector also receives null. That case is
                // handled further down as a no-op.
                when (it) {
                    is AchievementViewerViewModel.Action.ShareImage -> {
                        scope.launch(Dispatchers.IO) {
                            // A new loader is built for each share request, so the image comes
                            // through a separate loader instance each time.
                            val loader = ImageLoader.Builder(context).build()
                            // The download uses the same header state as the view model, sent as
                            // HTTP headers on the request.
                            val request = ImageRequest.Builder(context)
                                .data(it.url)
                                .httpHeaders(viewModel.headerState.value)
                                .build()

                            // Only SuccessResult leads to sharing. ErrorResult and any other
                            // result both become a ShowErrorDialog action.
                            when (val result = loader.execute(request)) {
                                is SuccessResult -> {
                                    // Any exception while saving the bitmap or starting the
                                    // chooser is caught here. In that case no error dialog is
                                    // shown.
                                    runCatching {
                                        // The image is saved as JPEG, which matches the
                                        // "image/jpeg" type declared on the share intent.
                                        val uri = result.image.toBitmap().saveBitmapToUri(context, Bitmap.CompressFormat.JPEG)

                                        // it.text is inserted into a string resource to make the
                                        // text that is shared with the image.
                                        val text = context.resources.getString(
                                            R.string.feature_achievements_share_content,
                                            it.text
                                        )

                                        ShareCompat
                                            .IntentBuilder(context)
                                            .setType("image/jpeg")
                                            .setText(text)
                                            .addStream(uri)
                                            .startChooser()
                                    }
                                }
                                is ErrorResult -> {
                                    // Setting the action from this background job sends it back
                                    // through the collector above, which then shows the dialog.
                                    viewModel.mutableActions.value = AchievementViewerViewModel.Action.ShowErrorDialog(Unit)
                                }
                                else -> {
                                    viewModel.mutableActions.value = AchievementViewerViewModel.Action.ShowErrorDialog(Unit)
                                }
                            }
                        }.invokeOnCompletion {
                            // This runs on success, on failure and on cancellation, so the share
                            // button is always enabled again once the job ends.
                            viewModel.isLoading.value = false
                        }
                    }
                    is AchievementViewerViewModel.Action.NavigateBack -> {
                        onBackClicked()
                    }
                    is AchievementViewerViewModel.Action.ShowErrorDialog -> {
                        pair.value = Unit
                    }
                    null -> Unit
                }
            }
        }
    }

    // An empty string is used until the flow first emits, so the preview starts with an empty URL.
    val url by viewModel.urlFlow.collectAsStateWithLifecycle("")

    Surface {
        AchievementViewerContent(
            title = viewModel.title.value,
            onValueChange = viewModel::onSetModelSize,
            onShare = viewModel::onShareClicked,
            onBack = viewModel::onBackClicked,
            modelUrl = url,
            headers = viewModel.headers,
            description = viewModel.description.value,
            showShareButton = viewModel.isOwnAchievement.value,
            shareEnabled = !viewModel.isLoading.value,
            onError = viewModel::onWebviewError
        )
    }

    // The dialog is shown while pair holds a value. Dismissing it sets pair to null, which removes
    // the dialog.
    if (pair.value != null) {
        AchievementErrorDialog(onDismissRequest = { pair.value = null })
    }
}
