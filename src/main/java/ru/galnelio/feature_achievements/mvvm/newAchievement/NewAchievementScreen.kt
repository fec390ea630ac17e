/*
 * Shows a full-screen new-achievement reveal: a rotating glow behind a 3D preview, a title, a
 * description and two buttons. NewAchievementScreen connects the view model to the stateless
 * NewAchievementContent. While the lifecycle is at least STARTED, it collects one-shot actions,
 * passes in the URL, headers, title and description, and routes clicks and preview events back to
 * view-model methods. Error display is local state here. An error action sets a flag, and the flag
 * keeps a dialog on screen until the dialog is dismissed.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.headlineMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.feature_achievements.R
import ru.galnelio.feature_achievements.component.Achievement3DPreview
import ru.galnelio.feature_achievements.component.AchievementErrorDialog

/**
 * Stateless layout that owns no state besides the glow animation. Every click and preview event
 * leaves through its callbacks. The two weighted spacers (0.8 and 1) split the leftover height, so
 * with 180dp to spare, 80dp goes above the preview and 100dp below the description.
 */
@Composable
fun NewAchievementContent(
    modifier: Modifier,
    previewName: String,
    previewPair: Pair<String, String>,
    title: String,
    description: AnnotatedString,
    onPreviewError: (String) -> Unit,
    onPreviewIndexChange: (Int) -> Unit,
    onUserAchievementsClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The single toolbar slot holds a close icon that calls the same onBackClicked as the
        // first button.
        SimpleToolbarWithSlots(
            Modifier.fillMaxWidth(),
            {
                IconButton(onClick = onBackClicked) {
                    Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                }
            },
        )
        Spacer(Modifier.weight(0.8f))
        Box(contentAlignment = Alignment.Center) {
            // Endlessly rotating glow behind the 3D preview
            val transition = rememberInfiniteTransition()
            // The angle rises linearly from 0 to 360 over 6000 ms and then restarts, so at 1500 ms
            // it is 90 degrees. Jumping from 360 back to 0 shows the same orientation, so the loop
            // has no visible seam.
            val rotation by transition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 6000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "rotation",
            )
            // Color.Unspecified keeps the glow drawable's own colors instead of the icon content
            // tint. Because rotation is read inside the graphicsLayer block, only the layer
            // updates each frame and the Box is not recomposed.
            Icon(
                painter = painterResource(R.drawable.new_achievement_glow),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { rotationZ = rotation },
                tint = Color.Unspecified,
            )
            // Declared after the glow, so the Box draws the preview on top of it.
            Achievement3DPreview(Modifier, previewName, previewPair, onPreviewError, onPreviewIndexChange)
        }
        Spacer(Modifier.height(10.dp))
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = headlineMedium,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = mediumTitle,
        )
        Spacer(Modifier.weight(1f))
        // Gradient behind the first button. Its corner radius reuses the variant's iconPadding
        // value in dp, so changing the variant also changes the rounded background.
        val buttonBackground = Brush.linearGradient(
            listOf(
                colorResource(R.color.preview_button_start),
                colorResource(R.color.preview_button_end),
            )
        )
        val variant = ButtonVariant.XLarge
        // The confirming button closes the screen through onBackClicked. Its text color comes from
        // the theme's packed value converted with toULong into a Color.
        TertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(buttonBackground, RoundedCornerShape(variant.iconPadding.dp)),
            text = stringResource(R.string.new_achievement_button_ok),
            onClick = onBackClicked,
            contentColor = Color(AppTheme.colors.getTextOnAccent().toULong()),
            variant = variant,
        )
        Spacer(Modifier.height(8.dp))
        // This button has no background modifier, so only its text color and label set it apart
        // from the gradient button above.
        TertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.new_achievement_button_show_all),
            onClick = onUserAchievementsClicked,
            contentColor = Color(AppTheme.colors.getStaticWhite().toULong()),
            variant = variant,
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Binds NewAchievementViewModel to the content. Actions that lead away from the screen are
 * forwarded to the caller's callbacks, and errors show AchievementErrorDialog.
 */
@Composable
fun NewAchievementScreen(
    viewModel: NewAchievementViewModel,
    onUserAchievementsClicked: (Long) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Unit? acts as an on/off flag, where a non-null value means the error dialog is visible.
    var showError by remember { mutableStateOf<Unit?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so the effect starts once per entry into composition. repeatOnLifecycle
    // cancels collection when the lifecycle drops below STARTED and restarts it on return.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // mutableActions is reset to null before each action is handled. A null arriving here
            // falls into the no-op branch.
            viewModel.actions.collect { action ->
                viewModel.mutableActions.value = null
                when (action) {
                    NewAchievementViewModel.Action.NavigateBack -> onBackClicked()
                    is NewAchievementViewModel.Action.ShowErrorDialog -> showError = Unit
                    is NewAchievementViewModel.Action.OpenUserAchievements -> {
                        // The user id carried by the action goes to the caller, which chooses
                        // where to navigate.
                        onUserAchievementsClicked(action.userId)
                    }
                    null -> Unit
                }
            }
        }
    }
    // Starts from an empty string until urlFlow emits, and collection pauses below STARTED.
    val url by viewModel.urlFlow.collectAsStateWithLifecycle("")
    val aBackground = Brush.linearGradient(
        listOf(
            colorResource(R.color.preview_background_1),
            colorResource(R.color.preview_background_2),
            colorResource(R.color.preview_background_3),
            colorResource(R.color.preview_background_4),
        )
    )
    // Preview errors go to onWebviewError with their description, and preview index changes go to
    // onSetModelSize. The buttons call view-model methods rather than the screen callbacks, so
    // navigation happens only when a matching action arrives.
    Surface(
        content = {
            NewAchievementContent(
                modifier = Modifier.background(aBackground),
                previewName = url,
                previewPair = viewModel.headers,
                title = viewModel.title.value,
                description = viewModel.description.value,
                onPreviewError = { aDescription ->
                    viewModel.onWebviewError(aDescription)
                },
                onPreviewIndexChange = { i ->
                    viewModel.onSetModelSize(i)
                },
                onUserAchievementsClicked = viewModel::onOpenMyAchievementsClicked,
                onBackClicked = viewModel::onBackClicked,
            )
        }
    )
    // Placed after the Surface so the dialog appears over the content. Dismissing it resets the
    // flag to null, which removes it.
    if (showError != null) {
        AchievementErrorDialog { showError = null }
    }
}
