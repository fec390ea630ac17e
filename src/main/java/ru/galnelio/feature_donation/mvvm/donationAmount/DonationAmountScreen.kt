/*
 * Shows a screen for entering a donation amount and connects it to DonationAmountViewModel.
 * DonationAmountScreen collects the view model's one-shot actions while the lifecycle is at least
 * STARTED, and turns them into navigation callbacks or an error dialog. It reads user info, amount
 * text, presets and done-button state from the view model, and watches keyboard visibility to pick
 * the bottom insets. DonationAmountContent lays out the toolbar, the user block, a focused numeric
 * field and the preset options. Typed text and tapped presets both reach the view model through
 * onSumChanged.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount

import android.os.Build
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.textToolbar.EmptyTextToolbar
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.defaultLineHeightStyle
import ru.galnelio.feature_donation.R
import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountDialog
import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountOptions
import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountToolbar
import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountUser
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountDimensions
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo

/**
 * The amount field and its suffix share this style so they render at the same size. Each use
 * copies it with the theme text color.
 */
private val DonationAmountTitleStyle = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 48.sp,
    lineHeight = 60.sp,
    lineHeightStyle = defaultLineHeightStyle
)

/**
 * On a save action, onSaveResult is called before onBackClicked, so the caller gets the result
 * before the back navigation starts.
 */
@Composable
fun DonationAmountScreen(
    viewModel: DonationAmountViewModel,
    onSaveResult: (DonationAmountResult) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Set by ShowAmountError and cleared when the dialog is dismissed. It is held with remember,
    // so it survives recomposition but not a configuration change.
    val isError = remember { mutableStateOf(false) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts once when the screen enters composition. repeatOnLifecycle cancels collection when
    // the lifecycle drops below STARTED and restarts it on return, so actions are not handled
    // while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // actionFlow is reset to null before each action is handled. The when then works on
            // the collected local value, and a null emission falls through to the no-op branch.
            viewModel.actions.collect { action ->
                viewModel.actionFlow.value = null
                when (action) {
                    is DonationAmountViewModel.Action.NavigateBack -> onBackClicked()
                    is DonationAmountViewModel.Action.SaveResultAndNavigateBack -> {
                        onSaveResult(action.result)
                        onBackClicked()
                    }
                    is DonationAmountViewModel.Action.ShowAmountError -> isError.value = true
                    null -> Unit
                }
            }
        }
    }

    // Only userInfo is collected with lifecycle awareness. The other three values are read through
    // .value at composition time.
    val userInfo by viewModel.userInfo.collectAsStateWithLifecycle()
    val amount = viewModel.amountText.value
    val amounts = viewModel.presetsState.value
    val sumState = viewModel.sumState.value

    // Kept in composition and updated on every global layout pass by the listener below.
    val keyboardVisible = remember { mutableStateOf(false) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    // Keyed on the observer instance, so a new observer gets a fresh listener. The old listener is
    // removed on dispose, so it cannot keep updating state after the screen leaves composition.
    DisposableEffect(viewTreeObserver) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Below API 30 there is no IME visibility query, so the keyboard counts as shown when
            // the visible window frame ends more than 100dp (350px at density 3.5) above the root view bottom.
            keyboardVisible.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // rootWindowInsets can be null, for example before the view is attached. In that
                // case the keyboard is treated as hidden.
                val insets = view.rootWindowInsets
                val imeVisible = insets?.isVisible(android.view.WindowInsets.Type.ime())
                imeVisible ?: false
            } else {
                val dm = view.context.resources.displayMetrics
                val frame = android.graphics.Rect()
                view.getWindowVisibleDisplayFrame(frame)
                view.rootView.height - frame.bottom > dm.density * 100
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // While the keyboard is shown, the IME inset alone pads the bottom.
    val keyboardInsets = if (keyboardVisible.value) {
        WindowInsets.ime
    } else {
        // With the keyboard hidden, the IME inset is normally zero, so the navigation bar height
        // sets the bottom padding.
        WindowInsets.ime.add(WindowInsets.navigationBars)
    }

    // Horizontal system bar insets, the status bar and the chosen bottom insets are unioned. Union
    // keeps the larger value on each side.
    Surface(
        Modifier.windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)
                .union(WindowInsets.statusBars)
                .union(keyboardInsets)
        )
    ) {
        // The view model's handlers are passed as method references. Apart from field text and
        // focus, the content holds no state of its own.
        DonationAmountContent(
            userInfo = userInfo,
            sum = amount,
            amounts = amounts,
            doneButton = sumState,
            onSumChanged = viewModel::onSumChanged,
            onBackClicked = viewModel::onBackClicked,
            onDoneClicked = viewModel::onSaveClicked
        )
    }

    // The dialog is drawn over the content only while the error flag is set.
    if (isError.value) {
        DonationAmountDialog(
            onDismissRequest = { isError.value = false }
        )
    }
}

@Composable
private fun DonationAmountContent(
    userInfo: UserInfo,
    sum: String,
    amounts: ImmutableList<Int>,
    doneButton: DonationAmountParam.DoneButton,
    onSumChanged: (String) -> Unit,
    onBackClicked: () -> Unit,
    onDoneClicked: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // A screen 640dp high takes the compact set, and one 641dp high takes the larger set.
    val dimensions = if (configuration.screenHeightDp <= 640) {
        DonationAmountDimensions(0.dp, 8.dp, 48.dp, false)
    } else {
        DonationAmountDimensions(24.dp, 20.dp, 100.dp, true)
    }

    val focusRequester = remember { FocusRequester() }
    // The field holds its own TextFieldValue so that cursor and selection survive typing. It is
    // keyed on sum, so any new text from the view model rebuilds it with the cursor at the end.
    // For example, "500" puts the cursor at index 3. If the view model rewrites the text, the
    // typed value is replaced by its version.
    val sumFieldState = remember(sum) { mutableStateOf(TextFieldValue(sum, TextRange(sum.length))) }

    Box(Modifier.background(AppTheme.colors.background, RectangleShape)) {
        // The animation is drawn only when the chosen dimensions allow it. It is shifted down by a
        // third of the avatar size, for example 100dp gives about 33.3dp.
        if (dimensions.isShowMoneyAnimation) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.donation_money_animation))
            LottieAnimation(
                composition = composition,
                modifier = Modifier.offset(y = dimensions.userAvatarSize / 3),
                iterations = LottieConstants.IterateForever
            )
        }

        Column(Modifier.fillMaxSize()) {
            // The toolbar gets the done-button state plus the back and done handlers.
            DonationAmountToolbar(Modifier, doneButton, onBackClicked, onDoneClicked)

            Spacer(Modifier.height(8.dp))

            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                DonationAmountUser(
                    Modifier.padding(vertical = dimensions.userInfoVerticalPadding),
                    userInfo, dimensions.userInfoInnerPadding, dimensions.userAvatarSize
                )
                Spacer(Modifier.height(8.dp))
                // A tap anywhere in the amount row focuses the field, without a ripple, so the
                // keyboard can be opened from the suffix or the padding.
                val noRipple = Modifier.noRippleClickable {
                    focusRequester.requestFocus()
                }
                Row(
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).then(noRipple),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // EmptyTextToolbar is provided as the text toolbar only inside this field's
                    // subtree.
                    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar()) {
                        // Each change is stored locally first and its text is then reported. The
                        // Done key on the keyboard calls the same save handler as the toolbar.
                        BasicTextField(
                            value = sumFieldState.value,
                            onValueChange = {
                                sumFieldState.value = it
                                onSumChanged(it.text)
                            },
                            modifier = Modifier.focusRequester(focusRequester),
                            textStyle = DonationAmountTitleStyle.copy(color = AppTheme.colors.text),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(onDone = { onDoneClicked() }),
                            singleLine = true,
                        )
                    }
                    Text(
                        text = stringResource(R.string.donation_amount_suffix),
                        Modifier.padding(start = 8.dp),
                        style = DonationAmountTitleStyle.copy(color = AppTheme.colors.text),
                    )
                    // Asks for focus once, when the row first enters composition. The effect runs
                    // after composition is applied, so the focusRequester is already attached to
                    // the field.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                }

                // With fill set to true, this spacer takes all remaining height and pushes the
                // preset options to the bottom.
                Spacer(Modifier.weight(1f, true))

                // A chosen preset is turned into a string and sent through onSumChanged, the same
                // path as typing. If the view model's text then changes, the field rebuilds with
                // the preset value.
                DonationAmountOptions(
                    modifier = Modifier.padding(16.dp, 4.dp, 16.dp, 16.dp).fillMaxWidth(),
                    options = amounts,
                    onOptionSelected = { onSumChanged(it.toString()) }
                )
            }
        }
    }
}
