/*
 * Models the state of a nickname field as four stateless singletons: Idle, Checking, Available and
 * NotAvailable. Each has a private constructor and a public INSTANCE, so callers can compare by
 * identity or with equals. toString returns the bare state name.
 */
package ru.galnelio.feature_nickname.mvvm.model;

public interface NicknameFieldState {

    public final class Available implements NicknameFieldState {
        /**
         * Sole instance, because the constructor below is private.
         */
        public static final Available INSTANCE = new Available();

        private Available() {
        }

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The class has no fields, so any Available equals any other. This check only rejects
            // other types and null, since instanceof is false for null.
            if (!(other instanceof Available)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A fixed hash stays consistent with equals because every Available is equal to every
            // other.
            return -1663383211;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Available";
        }
    }

    public final class Checking implements NicknameFieldState {
        public static final Checking INSTANCE = new Checking();

        private Checking() {
        }

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Rejects null and every other state, so Checking never equals Idle, Available or
            // NotAvailable.
            if (!(other instanceof Checking)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A constant hash, which is enough since all Checking values are equal.
            return 2061104590;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Checking";
        }
    }

    public final class Idle implements NicknameFieldState {
        /**
         * Sole Idle value; compare against it by identity or with equals.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Idle)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -1307174456;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Idle";
        }
    }

    public final class NotAvailable implements NicknameFieldState {
        public static final NotAvailable INSTANCE = new NotAvailable();

        private NotAvailable() {
        }

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only the type is checked, because the class has no fields to compare.
            if (!(other instanceof NotAvailable)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A constant hash, matching equals for this field-less type.
            return -1146150102;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "NotAvailable";
        }
    }
}
