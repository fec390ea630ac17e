/*
 * Closed set of three stateless submit-button states, each a singleton, so callers can compare
 * states by identity or instanceof.
 */
package ru.galnelio.osnova.mvvm.auth;

public interface SubmitButtonState {
    final class Disable implements SubmitButtonState {
        public static final Disable INSTANCE = new Disable();

        /**
         * Private constructors keep INSTANCE as the only object of each state.
         */
        private Disable() {
        }
    }

    final class Enable implements SubmitButtonState {
        public static final Enable INSTANCE = new Enable();

        private Enable() {
        }
    }

    final class Loading implements SubmitButtonState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }
}
