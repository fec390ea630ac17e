/*
 * Renders a bottom sheet that points the user to a Telegram channel: a title row under the drag
 * handle, then a 16:9 gradient card with a subtitle and a button naming the channel. Opening and
 * closing are handed to SimpleBottomSheet through isVisible and onDismissRequest. The button
 * reports PostSourceTelegramAction.OpenChannel through onAction and then asks for dismissal. The
 * file also exposes a linear animation spec and the gradient stops the card paints.
 */
package ru.galnelio.feature_post_menus.sourceBottomSheet

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheet
import ru.galnelio.feature_post_menus.R

/**
 * Two-second float tween with linear easing, so progress advances at a constant rate over the
 * whole duration.
 */
val sheetAnimationSpec = tween<Float>(
    durationMillis = 2000,
    easing = LinearEasing,
)

/**
 * Five stops laid out symmetrically: pale pink at both ends, lilac next to them, and the blue stop
 * in the middle of the gradient.
 */
val gradientColors = listOf(
    Color(0xFFFFE5EB),
    Color(0xFFE8CCFE),
    Color(0xFF2AABEE),
    Color(0xFFE8CCFE),
    Color(0xFFFFE5EB)
)

/**
 * The top slot wraps the drag handle in its own Column so it stacks above the bold 16sp title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostSourceTelegramBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    isVisible: Boolean,
    state: PostSourceTelegramState,
    onAction: (PostSourceTelegramAction) -> Unit,
    onDismissRequest: () -> Unit
) = SimpleBottomSheet(
    modifier = modifier,
    state = sheetState,
    open = isVisible,
    onDismissed = onDismissRequest,
    top = { dragHandle ->
        Column { dragHandle() }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.post_source_telegram_title),
            fontWeight = FontWeight.W700,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
        )
    },
    content = {
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            // Height follows width at 16:9; for example, a 360dp-wide card is 202.5dp tall. The
            // gradient ends at 400 pixels, not dp, so on a dense screen the card is taller than
            // 400px and the part below keeps the last color, since verticalGradient clamps by
            // default.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        Brush.verticalGradient(gradientColors, startY = 0.0f, endY = 400.0f),
                        shape = RoundedCornerShape(10.dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.post_source_telegram_subtitle),
                    textAlign = TextAlign.Center,
                )
                // The channel is opened before the sheet is dismissed.
                TextButton(
                    onClick = {
                        onAction(PostSourceTelegramAction.OpenChannel(state.channelName))
                        onDismissRequest()
                    }
                ) {
                    // The channel name is passed as the format argument of the button string
                    // resource.
                    Text(text = stringResource(id = R.string.post_source_telegram_button, state.channelName))
                }
            }
        }
    },
)
