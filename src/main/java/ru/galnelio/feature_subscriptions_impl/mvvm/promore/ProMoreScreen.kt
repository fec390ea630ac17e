/*
 * Renders a paid-subscription offer screen and links it to its view model. ProMoreScreen reads the
 * model's current option lists, benefits and price string and passes them to the stateless
 * ProMoreContent. It routes user choices back through callbacks to model methods. It also collects
 * the model's pending actions while the lifecycle is at least STARTED, and turns each one into
 * back navigation or an external link. ProMoreContent layers a confetti animation under a toolbar,
 * a scrolling column of offer sections, and a buy button pinned above a tinted navigation-bar
 * strip.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.modifier.shimmerEffect
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.caption
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreContentContainer
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMorePeriodOptionState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreTypeOptionState
import ru.galnelio.osnova.ktx.openExternalLink

/**
 * Draws the offer from its arguments alone, holding no state apart from the remembered animation
 * and scroll position, so the same inputs always give the same layout. Every user action goes out
 * through one of the four callbacks.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun ProMoreContent(
    typeOptions: ImmutableList<ProMoreTypeOptionState>,
    periodOptions: ImmutableList<ProMorePeriodOptionState>,
    benefits: ImmutableList<ProMoreBenefitItemState>,
    pricePerMonth: String,
    onTypeSelected: (ProMoreType) -> Unit,
    onPeriodSelected: (ProMorePeriod) -> Unit,
    onBuyClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // The composition loads asynchronously from the raw resource and is null until it is ready, so
    // the animation appears once loading finishes.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(resId = R.raw.confetti)
    )
    // Children of a Box draw in order, so the confetti added first stays behind all later content.
    Box {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        val navigationBarsInsets = WindowInsets.navigationBarsIgnoringVisibility
        // With a 24dp navigation-bar inset and a 16dp caption line height, the spacer below comes
        // to 24 + 16 + 48 = 88dp.
        val captionLineHeight = caption.lineHeightInDp()
        // Leaves room under the scrolling content for the buy button and the navigation bar
        val bottomSpacerHeight =
            navigationBarsInsets.asPaddingValues().calculateBottomPadding() + (captionLineHeight + 48.dp)
        // Only the top system-bar inset is applied here. The bottom is left open so the button and
        // the colored strip can handle the navigation bar themselves.
        Box(
            modifier = Modifier.windowInsetsPadding(insets = WindowInsets.systemBars.only(WindowInsetsSides.Top))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                SimpleToolbarWithSlots(primary = {
                    ProMoreBackToolbar(onBackClicked)
                })

                // The weight gives this column exactly the height left under the toolbar, so long
                // content scrolls inside it instead of pushing the toolbar off screen.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        modifier = Modifier.size(88.dp),
                        painter = painterResource(id = R.drawable.image_promo),
                        tint = Color.Unspecified,
                        contentDescription = null,
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.promore_banner_title),
                        style = smallTitle.copy(color = AppTheme.colorScheme.onSurface),
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.promore_banner_hero),
                        textAlign = TextAlign.Center,
                        style = mediumTitle.copy(color = AppTheme.colorScheme.onSurface),
                    )
                    Spacer(Modifier.height(26.dp))
                    // The height cap keeps the segment row at most 38dp tall, and zero spacing
                    // makes the segments touch each other.
                    SingleChoiceSegmentedButtonRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 38.dp),
                        space = 0.dp
                    ) {
                        ProMoreTypeSegments(
                            typeOptions = typeOptions,
                            onTypeClicked = onTypeSelected
                        )
                    }

                    ProMoreContentContainer(modifier = Modifier.padding(top = 24.dp)) {
                        ProMorePeriodSegments(
                            periodOptions = periodOptions,
                            onPeriodClicked = onPeriodSelected
                        )
                    }

                    ProMoreContentContainer(modifier = Modifier.padding(top = 16.dp)) {
                        ProMoreBenefitList(benefits = benefits)
                    }

                    // Without this spacer, the last benefit item would stay hidden under the
                    // overlaid buy button even when scrolled to the end.
                    Spacer(Modifier.height(bottomSpacerHeight))
                }
            }

            val buttonGradient = Brush.horizontalGradient(
                listOf(
                    colorResource(R.color.pro_gradient_color_start),
                    colorResource(R.color.pro_gradient_color_end)
                )
            )
            val shape = RoundedCornerShape(size = 12.dp)
            // The order of modifiers matters. Padding and the navigation-bar inset come first, so
            // the gradient starts only inside them. The clip applies to the shimmer and the text
            // drawn after it. The click handler sits last, so only the visible rounded area
            // responds to taps.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .windowInsetsPadding(insets = navigationBarsInsets)
                    .fillMaxWidth()
                    .background(brush = buttonGradient, shape = shape)
                    .clip(shape)
                    .shimmerEffect()
                    .noRippleClickable(onClick = { onBuyClicked() }),
                contentAlignment = Alignment.Center
            ) {
                // When pricePerMonth changes, for example after a new period is picked, the old
                // and new price text fade into each other instead of swapping at once.
                Crossfade(
                    targetState = pricePerMonth,
                    modifier = Modifier.padding(vertical = 12.dp)
                ) { price ->
                    Text(
                        text = price,
                        style = caption,
                    )
                }
            }
            // Fills the area behind the navigation bar with a solid color. Its height equals the
            // bottom inset, so it does not overlap the button, which is padded by that same inset.
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(navigationBarsInsets.asPaddingValues().calculateBottomPadding())
                    .fillMaxWidth()
                    .background(color = colorResource(R.color.pro_navigation_bar_color), shape = RectangleShape)
            )
        }
    }
}

/**
 * Binds a ProMoreViewModel to ProMoreContent and carries out the model's one-time actions. The
 * onBackClicked parameter runs only when the model emits NavigateBack, while the toolbar back
 * press goes to the model first.
 */
@Composable
internal fun ProMoreScreen(
    model: ProMoreViewModel,
    onBackClicked: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The Unit key starts this effect once for as long as the screen stays in composition.
    // repeatOnLifecycle cancels the collection whenever the lifecycle drops below STARTED and
    // restarts it when the lifecycle returns, so no action is handled while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            model.pendingActions.collect { action ->
                // Each action is handled once, so it is cleared before being processed
                model.pendingActionFlow.value = null
                // The when expression covers every case of the nullable action type, so a new
                // action type has to be handled here before this code compiles.
                when (action) {
                    is ProMoreViewModel.Action.NavigateBack -> onBackClicked()
                    is ProMoreViewModel.Action.OpenUrl -> openExternalLink(
                        context, action.url
                    )
                    // A null value carries no action and is ignored.
                    null -> Unit
                }
            }
        }
    }

    Surface {
        // The values are read at composition time and passed down as plain arguments. The
        // callbacks are method references, so ProMoreContent never sees the model itself.
        ProMoreContent(
            typeOptions = model.typeOptionStates.value,
            periodOptions = model.periodOptionStates.value,
            benefits = model.benefitStates.value,
            pricePerMonth = model.pricePerMonthString.value,
            onTypeSelected = model::onTypeSelected,
            onPeriodSelected = model::onPeriodSelected,
            onBuyClicked = model::onBuyButtonClicked,
            onBackClicked = model::onBackClicked,
        )
    }
}
