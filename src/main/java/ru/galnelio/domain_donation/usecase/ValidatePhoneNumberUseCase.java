/*
 * Checks a trimmed phone number. Input longer than 12 characters is rejected at once, an optional
 * leading prefix is stripped, and what remains must be ten digits. Errors such as a null input
 * become a failure.
 */
package ru.galnelio.domain_donation.usecase;

import javax.inject.Inject;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import ru.galnelio.osnova.usecase.UseCaseV2;

public final class ValidatePhoneNumberUseCase extends UseCaseV2<String, Boolean> {
    private static final String PREFIX = "+7";

    static {
        new Companion(0);
    }

    @Inject
    public ValidatePhoneNumberUseCase() {
        super(MainDispatcherLoader.dispatcher);
    }

    // Returns the boxed Result: true for ten digits after the prefix, or a failure.
    @Override
    public final Object execute(Object o, Continuation continuation) {
        String input = (String) o;
        Object result;
        boolean allDigits;
        try {
            String phone = StringsKt.trim(input).toString();
            // Returns Boolean.FALSE directly. The limit of 12 fits the two prefix characters plus
            // ten digits.
            if (phone.length() > 12) {
                return Boolean.FALSE;
            }
            // The prefix is optional, so "1234567890" and "+71234567890" both pass. Any other
            // leading plus sign stays in the string and fails the digit check.
            String number = StringsKt.removePrefix(phone, PREFIX);
            int length = number.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    allDigits = true;
                    break;
                } else if (!Character.isDigit(number.charAt(i))) {
                    allDigits = false;
                    break;
                } else {
                    i++;
                }
            }
            // For example, "+7123" strips to "123", which has length 3, so the result is false.
            result = Boolean.valueOf(number.length() == 10 && allDigits);
        } catch (Throwable e) {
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
