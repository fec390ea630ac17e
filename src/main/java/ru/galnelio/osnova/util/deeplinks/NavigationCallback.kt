package ru.galnelio.osnova.util.deeplinks

interface NavigationCallback {
    // Authorization
    sealed interface AuthAction {
        /**
         * Each auth action carries only a token string.
         */
        class ConfirmEmailChange(val token: String) : AuthAction
        class StartChangePassword(val token: String) : AuthAction
        class ConfirmEmailOnSignUp(val token: String) : AuthAction
    }
}
