/*
 * Models badge failures as checked exceptions. The private constructor means only the nested
 * GetBadge and ChangeBadge can extend it.
 */
package ru.galnelio.feature_badges_impl.exception;

public abstract class BadgeException extends Exception {

    private BadgeException() {
    }

    public static final class GetBadge extends BadgeException {
        public final String message;

        public GetBadge(String message) {
            this.message =  message;
        }

        /**
         * Overridden because the base is built without a message, so Throwable's own message stays
         * null.
         */
        @Override
        public final String getMessage() {
            return message;
        }
    }

    public static final class ChangeBadge extends BadgeException {
        public final String message = "User is unauthorized, badge changing is impossible.";

        public ChangeBadge() {
        }

        @Override
        public final String getMessage() {
            return message;
        }
    }
}
