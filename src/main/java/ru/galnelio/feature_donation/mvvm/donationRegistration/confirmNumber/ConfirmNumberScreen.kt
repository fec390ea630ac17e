/*
 * Compose UI for entering the confirmation code sent to the user's phone number.
 * ConfirmNumberScreen reads state and one-shot actions from ConfirmNumberViewModel and passes
 * plain callbacks to the stateless ConfirmNumberContent. Typed digits go to onCodeChanged. Both
 * the keyboard Done key and the toolbar confirm run the same submit lambda, which clears focus and
 * then calls onSubmitClicked. ResponseSuccess calls onConfirmed, and ShowConfirmationError is kept
 * in local state and shown in an ErrorDialog until it is dismissed.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber

import androidx.compose.foundation.background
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import ru.galnelio.core_common.compose.textField.IndicatorTextFieldWithPlaceholder
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_donation.R
import ru.galnelio.feature_donation.mvvm.donationAmount.components.ErrorDialog
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationRegistrationToolbar
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.toErrorMessage
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.Action
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberState

/**
 * Holds no state of its own. What it shows comes from state, and every user input leaves through
 * the three callbacks.
 */
@Composable
fun ConfirmNumberContent(
    modifier: Modifier = Modifier,
    state: ConfirmNumberState,
    onCodeChanged: (String) -> Unit,
    onBackClicked: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        // Hint under the field: label followed by the +7 phone number
        val subtitle =
            stringResource(R.string.donation_country_calling_code) + " +7" + state.number
        // remember keeps one FocusRequester across recompositions, so the LaunchedEffect below
        // targets the same requester that is attached to the field.
        val focusRequester = remember { FocusRequester() }
        // Gets onConfirmClick, so a confirm from the toolbar and Done on the keyboard go through
        // the same submit path.
        DonationRegistrationToolbar(
            modifier,
            state.toolbarState,
            onConfirmClick,
            onBackClicked,
        )
        Text(
            text = stringResource(R.string.donation_registration_confirm_number_description),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
            style = smallTitle.copy(color = AppTheme.colorScheme.textColor)
        )
        // Controlled field: it shows state.code, so typed text appears only once the view model
        // puts it back into state through onCodeChanged.
        IndicatorTextFieldWithPlaceholder(
            value = state.code,
            onValueChange = onCodeChanged,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = mediumTitle.copy(color = AppTheme.colorScheme.textHint()),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { onConfirmClick() }),
            placeholder = stringResource(id = R.string.donation_registration_confirm_number_hint),
            cursorColor = AppTheme.colorScheme.textColor,
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            style = smallTitle.copy(color = AppTheme.colorScheme.textColor)
        )
        // With the Unit key this runs once, when the content enters composition, so focus is
        // requested on first display only, not on every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun ConfirmNumberScreen(
    viewModel: ConfirmNumberViewModel,
    onConfirmed: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Each new state emitted by the view model recomposes the screen with the new code, number and
    // toolbar state.
    val state by viewModel.state.collectAsState()
    var errorState by remember { mutableStateOf<Exception?>(null) }
    val focusManager = LocalFocusManager.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // repeatOnLifecycle collects actions only while the lifecycle is at least STARTED. It cancels
    // collection below that state and restarts it on return, so no action is handled in the
    // background.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // onActionConsumed is called before each action is handled, including None.
            viewModel.actions.collect { action ->
                viewModel.onActionConsumed()
                when (action) {
                    is Action.None -> Unit
                    // Leaves navigation to the caller.
                    Action.ResponseSuccess -> onConfirmed()
                    is Action.ShowConfirmationError -> {
                        // Setting the exception triggers a recomposition that shows the dialog
                        // below. A later error replaces an earlier one.
                        errorState = action.exception
                    }
                }
            }
        }
    }
    // clearFocus(true) forces focus off the field, which hides the keyboard, before the submit
    // request is sent.
    ConfirmNumberContent(
        state = state,
        onCodeChanged = viewModel::onCodeChanged,
        onBackClicked = onBackClicked,
        onConfirmClick = { focusManager.clearFocus(true); viewModel.onSubmitClicked() }
    )
    // The dialog stays up while errorState is non-null. Dismissing it resets errorState to null
    // and removes it.
    errorState?.let { exception ->
        val message: String = exception.toErrorMessage()
        ErrorDialog(
            summary = message,
            onDismissRequested = {
                errorState = null
            }
        )
    }
}
