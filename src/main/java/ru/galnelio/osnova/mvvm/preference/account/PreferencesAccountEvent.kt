package ru.galnelio.osnova.mvvm.preference.account

/**
 * Events for the account preferences screen. Events with no data are shared singletons.
 */
sealed interface PreferencesAccountEvent {
    data object NavigateUp : PreferencesAccountEvent

    /**
     * After signing out: the previous screen is told so and this one closes.
     */
    data object NavigateUpToProfile : PreferencesAccountEvent

    /**
     * Carries data but does not override equals, so two events with the same socialId are still not
     * equal.
     */
    class ShowSocialDisconnectDialog(val socialId: Int, val onDisconnect: () -> Unit) : PreferencesAccountEvent

    /**
     * The Google or Apple switch was turned on: the screen starts that provider's sign-in.
     */
    data object SignInWithGoogle : PreferencesAccountEvent

    data object SignInWithApple : PreferencesAccountEvent
}
