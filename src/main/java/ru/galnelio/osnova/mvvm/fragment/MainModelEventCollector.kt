package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_utils.toast.ktx.showToast
import ru.galnelio.osnova.AuthDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.model.MainModel

@Suppress("ClassName")
internal class MainModelEventCollector(
    private val fragment: MainFragment
) : FlowCollector<MainModel.Event> {
    override suspend fun emit(value: MainModel.Event) {
        when (value) {
            is MainModel.Event.ShowToast -> {
                val message = value.text
                // Skips the toast when the fragment is detached or has no view, since
                // requireContext throws without a context.
                if (fragment.context != null && fragment.view != null) {
                    fragment.requireContext().showToast(0, message)
                }
            }

            // Pops the auth flow only when it is on the back stack
            MainModel.Event.CloseAuth -> if (fragment.navController.currentBackStack.value.any {
                    it.destination.id == R.id.registration
                }) {
                // Inclusive pop of the auth graph removes every auth screen: the sign-in screen and
                // the sign-up one stacked on it are both registration entries.
                fragment.navController.popBackStack(R.id.auth_graph, true)
            }

            is MainModel.Event.NavigateToChangePasswordScreen -> {
                val token = value.token
                // The token from the event is passed on as the change-password screen's argument.
                fragment.navController.navigate(AuthDirections.actionToChangePassword(token))
            }
        }
    }
}
