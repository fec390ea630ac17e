/*
 * Shows the phone-number step of donation registration and connects it to a view model.
 * RegisterNumberScreen reads the view model's state and one-shot actions, then passes the state
 * and callbacks to the stateless RegisterNumberContent. It also keeps two pieces of local UI
 * state: an exception shown in an error dialog and a flag that opens an email composer. Submitting
 * from either the toolbar or the keyboard's Done key clears focus and calls onSubmitClicked. The
 * actions that come back through sharedActions either hand the number to onConfirmRequested or
 * raise the error dialog.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.textField.IndicatorTextFieldWithPlaceholder
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_donation.R
import ru.galnelio.feature_donation.mvvm.donationAmount.components.ErrorDialog
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationRegistrationToolbar
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.PhoneNumberTransformation
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.toErrorMessage
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model.Action
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model.RegisterNumberState
import ru.galnelio.osnova.ktx.composeEmail

/**
 * Draws the toolbar, the phone label, the phone field and the support text from the given state
 * and reports every user event through the callbacks.
 */
@Composable
fun RegisterNumberContent(
    modifier: Modifier = Modifier,
    state: RegisterNumberState,
    onNumberChanged: (String) -> Unit,
    onSupportClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The email is highlighted only for registered users, and the same isRegistered flag is
        // passed to noRippleClickable below.
        val supportString = if (state.isRegistered) {
            buildAnnotatedString {
                val supportString = stringResource(id = R.string.donation_registration_recovery_support)
                val emailText = stringResource(id = R.string.support_email)
                append(supportString)
                // Highlights the email at the end of the text
                val emailAdded = supportString.length - emailText.length - 1 to supportString.length - 1
                addStyle(SpanStyle(color = AppTheme.colors.accent), emailAdded.first, emailAdded.second)
            }
        } else {
            AnnotatedString(stringResource(id = R.string.donation_registration_recovery_not_registered))
        }

        // Remembered so the same requester stays attached to the field across recompositions and
        // can be used by the focus effect at the end of this composable.
        val focusRequester = remember { FocusRequester() }

        DonationRegistrationToolbar(
            state = state.toolbarState,
            onSubmitClicked = onConfirmClick,
            onBackClicked = onBackClick
        )

        Text(
            text = stringResource(id = R.string.donation_registration_phone),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
            style = smallTitle.copy(color = AppTheme.colors.textPrimary)
        )

        // Rebuilt only when onConfirmClick changes, so the Done key and the toolbar submit run the
        // same callback.
        val onDone: () -> Unit = remember(onConfirmClick) {
            {
                onConfirmClick()
            }
        }
        // state.number holds the value the view model stores, and PhoneNumberTransformation
        // changes only how it is displayed; input is accepted only while isInsertAvailable is
        // true.
        IndicatorTextFieldWithPlaceholder(
            value = state.number,
            onValueChange = onNumberChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester),
            enabled = state.isInsertAvailable,
            textStyle = mediumTitle.copy(
                color = AppTheme.colors.textSecondary
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            visualTransformation = PhoneNumberTransformation()
        )

        Text(
            text = supportString,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 4.dp)
                .noRippleClickable(state.isRegistered, onSupportClick),
            style = smallTitle.copy(color = AppTheme.colors.textPrimary)
        )

        // Keyed on Unit, so it runs once when the content enters composition and moves focus to
        // the phone field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun RegisterNumberScreen(
    viewModel: RegisterNumberViewModel,
    onConfirmRequested: (String) -> Unit
) {
    // Each new state emission recomposes the screen.
    val state by viewModel.state.collectAsState()
    var registerException: Exception? by remember { mutableStateOf<Exception?>(null) }
    var emailRequested by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        // Collection runs only while the lifecycle is at least STARTED and is cancelled and
        // restarted as the screen stops and starts again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sharedActions.collect { action ->
                viewModel.onActionConsumed()
                when (action) {
                    is Action.None -> {}
                    is Action.RequestConfirmation -> onConfirmRequested(action.number)
                    is Action.ShowRegisterError -> registerException = action.exception
                }
            }
        }
    }

    RegisterNumberContent(
        state = state,
        onNumberChanged = viewModel::onNumberChanged,
        onSupportClick = { emailRequested = true },
        onConfirmClick = {
            focusManager.clearFocus()
            viewModel.onSubmitClicked()
        },
        onBackClick = viewModel::onBackClicked
    )

    // Copied into a local val because the delegated var cannot be smart-cast to non-null.
    val exception = registerException
    if (exception != null) {
        ErrorDialog(
            summary = exception.toErrorMessage(),
            onDismissRequested = { registerException = null }
        )
    }

    // Set by the support click; the flag is reset right after the composer is launched, so later
    // recompositions do not open it again.
    if (emailRequested) {
        val email = stringResource(id = R.string.support_email)
        composeEmail(LocalContext.current, email)
        emailRequested = false
    }

}
