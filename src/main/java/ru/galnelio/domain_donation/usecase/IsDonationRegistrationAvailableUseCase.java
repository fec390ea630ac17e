/*
 * Decides on the main dispatcher whether a user may register for donations. The account must be at
 * least seven days old, have a rating of 100 or more, and have at least one entry.
 */
package ru.galnelio.domain_donation.usecase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import ru.galnelio.core_model.user.UserModel;
import ru.galnelio.osnova.usecase.UseCaseV2;

public final class IsDonationRegistrationAvailableUseCase extends UseCaseV2<UserModel, Boolean> {
    public static final long registrationWindowMillis = TimeUnit.DAYS.toMillis(7);

    static {
        new Companion(0);
    }

    @Inject
    public IsDonationRegistrationAvailableUseCase() {
        super(MainDispatcherLoader.dispatcher);
    }

    // Returns the boxed Result: the flag or a failure.
    @Override
    public final Object execute(Object o, Continuation continuation) {
        UserModel userModel = (UserModel) o;
        Object result;
        try {
            boolean available = true;
            // dateCreated is compared as epoch milliseconds: an account created six days ago gives
            // 518400000 ms, which is below 604800000, so registration is unavailable.
            boolean oldEnough = (System.currentTimeMillis() - userModel.dateCreated) >= registrationWindowMillis;
            boolean ratingEnough = userModel.rating >= 100;
            boolean hasEntries = userModel.counters.entries >= 1;
            if (!oldEnough || !ratingEnough || !hasEntries) {
                available = false;
            }
            result = Boolean.valueOf(available);
        } catch (Throwable e) {
            // A null user or null counters throws inside the try, so it comes back as a failure
            // instead of propagating.
            result = ResultKt.createFailure(e);
        }
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
