/*
 * Draws one reaction tile and an animated popup that shows a row of these tiles. ReactionsMenu
 * feeds isExpanded into a transition, and that transition drives a scale value and an alpha value.
 * Both values are applied in a graphicsLayer on the popup's row. The popup stays composed while
 * either the current or the target state is visible, so the hide animation can finish before the
 * popup is removed. A tile click passes its ReactionUi to the caller, and an outside dismiss goes
 * to onDismissRequest.
 */
package ru.galnelio.feature_reaction.component

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_reaction.R
import ru.galnelio.feature_reaction.state.ReactionUi

/**
 * A fixed 34dp tile. It has a selected-state background, the reaction image inset by 2dp, and, for
 * donation reactions, a 12dp gift badge in the bottom-end corner.
 */
@Composable
fun ReactionItem(
    modifier: Modifier = Modifier,
    external: FileSource.External,
    isSelected: Boolean,
    isDonation: Boolean,
    onClicked: () -> Unit,
) {
    // The clip comes before background and clickable, so both the fill and the click ripple follow
    // the 6dp rounded corners. A RectangleShape background is therefore enough here.
    Box(
        modifier = modifier
            .size(34.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = if (isSelected) {
                    AppTheme.resolveColorScheme().selectedBackground()
                } else {
                    Color.Transparent
                },
                shape = RectangleShape,
            )
            .clickable(onClick = onClicked)
    ) {
        loadFileImage(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(2.dp)
                .clip(RoundedCornerShape(6.dp)),
            fileSource = external,
            placeholder = with(AppTheme.resolveColorScheme()) {
                Placeholder.FromColor(imagePlaceholder())
            }
        )

        if (isDonation) {
            Image(
                painter = painterResource(id = R.drawable.reaction_gift),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

@Composable
fun ReactionsMenu(
    isExpanded: Boolean,
    list: ImmutableList<ReactionUi>,
    alignment: Alignment = Alignment.TopEnd,
    onClicked: (ReactionUi) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The state starts hidden and is kept across recompositions, while targetState is reassigned
    // on every recomposition. Because of this, the first time isExpanded is true the menu still
    // animates in rather than appearing fully drawn.
    val visibleState = remember { MutableTransitionState(false) }.apply {
        targetState = isExpanded
    }
    val transition = rememberTransition(
        transitionState = visibleState,
        label = "transition"
    )
    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 120, easing = LinearOutSlowInEasing)
            } else {
                tween(durationMillis = 1, delayMillis = 74)
            }
        }
    ) { visible ->
        if (visible) 1f else 0.8f
    }
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 30)
            } else {
                tween(durationMillis = 74)
            }
        }
    ) { visible ->
        if (visible) 1f else 0f
    }

    // The currentState check keeps the popup in composition until the hide transition reaches
    // false. Without it, the popup would vanish as soon as isExpanded turned false.
    if (visibleState.currentState || visibleState.targetState) {
        // This holds the row's placed height and is used as the popup's vertical offset. On the
        // first frame the value is 0, and it updates after onPlaced runs. Because it is remembered
        // inside this branch, it resets each time the popup leaves composition.
        val offsetYPx = remember { mutableIntStateOf(0) }
        Popup(
            alignment = alignment,
            offset = IntOffset(0, offsetYPx.intValue),
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(
                focusable = false,
            )
        ) {
            Card(
                modifier = Modifier.wrapContentHeight(),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.resolveColorScheme().popupBackground(),
                ),
                shape = RoundedCornerShape(8.dp),
            ) {
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .onPlaced { coordinates ->
                            offsetYPx.intValue = coordinates.size.height
                        }
                        .graphicsLayer {
                            // Scaling is anchored at the right edge and vertical centre, so the
                            // row grows out of the end side.
                            transformOrigin = TransformOrigin(1f, 0.5f)
                            scaleX = scale
                            scaleY = scale
                            this.alpha = alpha
                        },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The list is re-sorted on every recomposition. sortedBy is stable, so
                    // reactions with equal order keep their list order.
                    list.sortedBy { it.order }.forEach { reaction ->
                        ReactionItem(
                            external = reaction.source,
                            isSelected = reaction.isSelected,
                            onClicked = { onClicked(reaction) },
                            isDonation = reaction.isDonation,
                        )
                    }
                }
            }
        }
    }
}
