/*
 * Binds the sign-in/sign-up screen's view models to its view. While the view lifecycle is at least
 * the given state, parallel collectors toggle the progress bar and turn events into navigation,
 * toasts and dialogs. Another collector sends auth-request dialog input to the password-restore
 * view model, and one more sends that model's state back into the dialog. repeatOnLifecycle
 * cancels every collector when the lifecycle drops below the state and relaunches them all on
 * return, and the call suspends until the view lifecycle is destroyed.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.showDebugDevDialog
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel
import ru.galnelio.osnova.mvvm.auth.toAuthRequestState
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

/**
 * Inside with, unqualified members resolve against the fragment parameter rather than the
 * extension receiver. viewFragment only supplies the view lifecycle.
 */
suspend fun SignInSignUpFragment.setupObserversOnLifecycle(
    viewFragment: Fragment,
    state: Lifecycle.State,
    fragment: SignInSignUpFragment
) = with(fragment) {
    viewFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        launch {
            signInSignUpViewModel.loadingFlow.collect { visible ->
                peekBinding().linearProgress.isVisible = visible
            }
        }

        launch {
            signInSignUpViewModel.eventFlow.collect { event ->
                when (event) {
                    is SignInSignUpViewModel.Event.CloseAuth -> {
                        // Popping inclusively removes the auth graph's own entry too, so the whole
                        // auth flow leaves the back stack.
                        findNavController().popBackStack(R.id.auth_graph, inclusive = true)
                    }
                    is SignInSignUpViewModel.Event.ShowToast -> {
                        showToast(event.message, bottomMargin = ToastBottomMargin.WithoutBottomMenu)
                    }
                    SignInSignUpViewModel.Event.ShowDebugDevDialog -> {
                        showDebugDevDialog()
                    }
                    is SignInSignUpViewModel.Event.ShowCheckMailDialog -> {
                        requestCheckMailDialog()
                    }
                    is SignInSignUpViewModel.Event.ShowAccountFrozenDialog -> {
                        requestUnfreezeDialog(event.date)
                    }
                    is SignInSignUpViewModel.Event.OneTimeProvideContextAndActivity -> {
                        // Context and activity are fetched only when the event arrives, and the
                        // block gets them for that one call.
                        val context = fragment.requireContext()
                        val activity = fragment.requireActivity()
                        event.block(context, activity)
                    }
                }
            }
        }

        // Text edits and confirm clicks go to the restore view model, whose state is then mapped
        // back into this dialog by the collector below.
        launch {
            authRequestDialogViewModel.eventFlow.collect { event ->
                when (event) {
                    is AuthRequestDialogViewModel.Event.OnTextChanged -> {
                        restorePasswordViewModel.onTextChanged(event.text)
                    }
                    AuthRequestDialogViewModel.Event.OnConfirmClick -> {
                        restorePasswordViewModel.startRestorePassword()
                    }
                }
            }
        }

        // The collectors for state and events both use this one instance, which is read again each
        // time the block restarts.
        val viewModel = restorePasswordViewModel

        launch {
            // When toAuthRequestState gives null, the dialog is not updated and keeps its last
            // state.
            viewModel.state.collect { state ->
                state.toAuthRequestState()?.let { authRequestDialogViewModel.updateState(it) }
            }
        }

        launch {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    RestorePasswordViewModel.Event.CancelDialog -> {
                        authRequestDialog?.dismiss()
                        // Clearing the reference makes a repeated CancelDialog a no-op through the
                        // safe call.
                        authRequestDialog = null
                    }
                }
            }
        }

        launch {
            // The second value picks the destination. The first is passed to each navigate call,
            // and for ENTER_PASSWORD it is the only argument. LetterId values not listed are
            // ignored.
            observeLeftTo.collect { pair ->
                when (pair.second) {
                    LetterId.AGREEMENT -> {
                        findNavController().navigate(
                            R.id.AgreementFragment,
                            bundleOf("from_registration_process" to true),
                            pair.first
                        )
                    }
                    // MOBILE_CONFIRM and EMAIL_CONFIRM share this destination and differ only in
                    // the onlyPincode flag: true here, false below.
                    LetterId.MOBILE_CONFIRM -> findNavController().navigate(
                        R.id.action_auth_graph_to_checkMailSentFragment,
                        bundleOf("onlyPincode" to true),
                        pair.first
                    )
                    LetterId.ENTER_PASSWORD -> findNavController().navigate(pair.first)
                    LetterId.EMAIL_CONFIRM -> findNavController().navigate(
                        R.id.action_auth_graph_to_checkMailSentFragment,
                        bundleOf("onlyPincode" to false),
                        pair.first
                    )
                    else -> {}
                }
            }
        }

        launch {
            // This runs in its own coroutine so its suspension does not hold up the other
            // collectors, and it is cancelled together with them.
            observeDialogsEvents()
        }
    }
}
