/*
 * Holds only a nested Companion, which is created once when the class initialises.
 */
package ru.galnelio.feature_payment.routing;

public final class PaymentCountryResolver {
    static {
        new Companion(0);
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
