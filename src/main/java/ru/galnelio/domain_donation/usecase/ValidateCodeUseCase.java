/*
 * Checks an entered code: after trimming surrounding whitespace, it must be exactly six characters
 * and each one a digit. Any Throwable, such as one from a null input, is returned as a Result
 * failure.
 */
package ru.galnelio.domain_donation.usecase;

import javax.inject.Inject;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import ru.galnelio.osnova.usecase.UseCaseV2;

public final class ValidateCodeUseCase extends UseCaseV2<String, Boolean> {
    @Inject
    public ValidateCodeUseCase() {
        super(MainDispatcherLoader.dispatcher);
    }

    // Returns the boxed Result: true for a code of exactly six digits, or a failure.
    @Override
    public final Object execute(Object o, Continuation continuation) {
        String input = (String) o;
        Object result;
        boolean allDigits;
        try {
            String code = StringsKt.trim(input).toString();
            int length = code.length();
            int i = 0;
            while (true) {
                // Reaching the end means every character passed. An empty string also counts as
                // all digits but then fails the length check.
                if (i >= length) {
                    allDigits = true;
                    break;
                } else if (!Character.isDigit(code.charAt(i))) {
                    allDigits = false;
                    break;
                } else {
                    i++;
                }
            }
            // Character.isDigit accepts any Unicode digit, so six non-ASCII digits also pass.
            result = Boolean.valueOf(code.length() == 6 && allDigits);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return result;
    }
}
