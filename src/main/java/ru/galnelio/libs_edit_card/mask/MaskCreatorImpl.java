/*
 * Chooses a decoro MaskDescriptor for a card number from the CardValidator format checks and the
 * string's length. Each format check is applied to both the current and the previous value, so a
 * format that either value matches decides the branch. The branches are tried in order: fixed or
 * standard, then long, short and extended. Input that matches none of them gets the default
 * four-by-four mask.
 */
package ru.galnelio.libs_edit_card.mask;

import ru.galnelio.libs_edit_card.util.CardValidator;
import ru.tinkoff.decoro.MaskDescriptor;

public class MaskCreatorImpl implements MaskCreator {
    public final MaskDescriptor createMask(String cardNumber, String cardNumberPreviousValue) {
        MaskDescriptor defaultMask = MaskDescriptor
                .ofSlots(
                        CardMaskUtil.defaultSlots
                );

        MaskDescriptor fallbackMask = MaskDescriptor
                .ofSlots(
                        CardMaskUtil.fallbackSlots
                );

        // A null number counts as length 0, which reaches defaultMask in every branch. The length
        // counts every character of the string as passed, not only digits.
        int char_count = cardNumber != null ? cardNumber.length() : 0;

        // This check comes first, so a number that matches the standard or fixed format always
        // gets defaultMask, whatever its length and whatever the later checks say.
        if (CardValidator.hasFixedFormat(cardNumber)
                || CardValidator.hasFixedFormat(cardNumberPreviousValue)
                || CardValidator.hasStandardFormat(cardNumber)
                || CardValidator.hasStandardFormat(cardNumberPreviousValue)) {
            return defaultMask;
        } else if (CardValidator.hasLongNumberFormat(cardNumber)
                || CardValidator.hasLongNumberFormat(cardNumberPreviousValue)) {

            // Long format: a length of 19 or more uses longSlots, 17 or 18 uses the 18-digit
            // ungrouped fallback, and 16 or less uses defaultMask.
            if (char_count >= 19) {
                return MaskDescriptor.ofSlots(
                        CardMaskUtil.longSlots
                );
            } else if (char_count > 16) {
                return fallbackMask;
            }

            return defaultMask;
        } else if (CardValidator.hasShortNumberFormat(cardNumber)
                || CardValidator.hasShortNumberFormat(cardNumberPreviousValue)) {
            // The && binds tighter than ||, so this tests for 12, 14, 17 or 18. A length of 13 or
            // 15 gets its own grouping, and 19 or more gets longSlots. Any other length, such as
            // 10 or 16, falls through to defaultMask.
            if (char_count == 12 || char_count == 14 || char_count > 16 && char_count < 19) {
                return fallbackMask;
            } else if (char_count == 13) {
                return MaskDescriptor.ofSlots(
                        CardMaskUtil.thirteenDigitSlots
                );
            } else if (char_count == 15) {
                return MaskDescriptor.ofSlots(
                        CardMaskUtil.fifteenDigitSlots
                );
            } else if (char_count >= 19) {
                return MaskDescriptor.ofSlots(
                        CardMaskUtil.longSlots
                );
            }

            return defaultMask;

        } else if (CardValidator.hasExtendedNumberFormat(cardNumber)
                || CardValidator.hasExtendedNumberFormat(cardNumberPreviousValue)) {
            // Extended format uses the same length cut-offs as the long branch: 19 or more uses
            // longSlots, 17 or 18 uses fallbackMask, and the rest use defaultMask.
            if (char_count >= 19) {
                return MaskDescriptor.ofSlots(
                        CardMaskUtil.longSlots
                );
            } else if (char_count > 16) {
                return fallbackMask;
            }

            return defaultMask;
        }

        return defaultMask;
    }
}
