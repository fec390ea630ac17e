/*
 * Closed set of exactly two reaction states, Active and Inactive, each a stateless singleton
 * reached through INSTANCE. Because the interface is sealed, code that switches over a State can
 * cover both cases without a default branch. Each class treats every instance of its own class as
 * equal and returns a fixed hash, so equality and hashing do not depend on identity.
 */
package ru.galnelio.feature_reaction.component;

public sealed interface State {
    public static final class Active implements State {
        /**
         * Private constructor plus this field means callers use Active.INSTANCE instead of
         * creating copies.
         */
        public static final Active INSTANCE = new Active();

        private Active() {
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Active)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed constant shared by every Active value, which keeps it in step with equals
            // treating all Active objects as equal.
            return 254998775;
        }

        @Override
        public final String toString() {
            return "Active";
        }
    }

    public static final class Inactive implements State {
        /**
         * Private constructor plus this field means callers use Inactive.INSTANCE instead of
         * creating copies.
         */
        public static final Inactive INSTANCE = new Inactive();

        private Inactive() {
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Inactive)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed constant shared by every Inactive value, in step with equals treating all
            // Inactive objects as equal.
            return 1921326620;
        }

        @Override
        public final String toString() {
            return "Inactive";
        }
    }
}
