/*
 * Validates a donation amount on the IO dispatcher. It returns Unit when the amount is in range;
 * otherwise it returns a failure whose exception tells whether the amount was too small or too
 * big.
 */
package ru.galnelio.domain_donation.usecase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import ru.galnelio.domain_donation.usecase.exceptions.DonationTooBigException;
import ru.galnelio.domain_donation.usecase.exceptions.DonationTooSmallException;
import ru.galnelio.osnova.usecase.UseCaseV2;

public final class ValidateDonationAmountUseCase extends UseCaseV2<Integer, Unit> {
    static {
        new Companion(0);
    }

    public ValidateDonationAmountUseCase() {
        super(DefaultIoScheduler.INSTANCE);
    }

    // Accepts amounts from 100 to 10000; returns the boxed Result.
    @Override
    public final Object execute(Object o, Continuation continuation) {
        Throwable exception;
        int amount = ((Number) o).intValue();
        try {
            // The upper bound 10001 is exclusive, so 10000 passes and 10001 fails as too big.
            if (amount >= 100 && amount < 10001) {
                return Unit.INSTANCE;
            }
            if (amount < 100) {
                exception = new DonationTooSmallException();
            } else {
                exception = new DonationTooBigException();
            }
            // Thrown only to be caught just below, which turns the chosen exception into a boxed
            // failure.
            throw exception;
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
