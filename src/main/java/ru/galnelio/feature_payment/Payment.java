/*
 * An abstract payment method, typed by its own deps and by the bill deps it accepts. Callers
 * configure it with setup and pay a Bill through a callback. Failures surface as PaymentException.
 */
package ru.galnelio.feature_payment;

import java.lang.ref.WeakReference;

import ru.galnelio.feature_payment.exception.PaymentException;

public abstract class Payment<D extends Payment.Deps, BD extends Bill.Deps> {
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

    public interface Deps {
    }

    public abstract void setup(D deps);

    public abstract void pay(Bill<BD> bill, PaymentCallback callback) throws PaymentException;

    public final Bill<BD> createBill(BD bd) {
        // The bill holds this payment only through a WeakReference, so the bill does not keep the
        // payment alive.
        return new Bill<>(new WeakReference<>(this), bd);
    }
}
