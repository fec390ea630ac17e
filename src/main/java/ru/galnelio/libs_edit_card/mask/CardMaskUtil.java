/*
 * Holds the static Slot arrays that MaskDescriptor.ofSlots in the decoro library turns into card
 * number masks. Each array is a sequence of digit slots, with hardcoded space slots at group
 * boundaries. All space slots carry the same tag. The arrays differ only in how many digits they
 * hold and how those digits are grouped. MaskCreatorImpl picks one array from the length of the
 * entered number and from the CardValidator format checks.
 */
package ru.galnelio.libs_edit_card.mask;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

/**
 * Each digit slot takes one entered digit, and each hardcoded slot inserts a space that is not
 * typed. Traced examples: defaultSlots shows 1234567812345678 as "1234 5678 1234 5678".
 * thirteenDigitSlots shows 1234567890123 as "1234 5678 90123". fifteenDigitSlots shows
 * 123456789012345 as "1234 567890 12345". longSlots shows 1234567890123456789 as "123456
 * 7890123456789". fallbackSlots shows up to 18 digits with no spaces.
 */
public final class CardMaskUtil {
    /**
     * These arrays are static and shared by every mask built from them. This one has 16 digit() slots
     * in four groups of four, split by three hardcodedSlot(' ') entries, giving 19 entries.
     */
    public static final Slot[] defaultSlots = {
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
    };
    // Not referenced by any mask selection
    private static final Slot[] nineteenDigitSlots = {
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
    };
    /**
     * 13 digit() slots grouped 4-4-5 with two hardcodedSlot(' ') entries, giving 15 entries.
     */
    public static final Slot[] thirteenDigitSlots = {
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),

            PredefinedSlots.digit()
    };
    /**
     * 15 digit() slots grouped 4-6-5 with two hardcodedSlot(' ') entries, giving 17 entries.
     */
    public static final Slot[] fifteenDigitSlots = {
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),

            PredefinedSlots.digit()
    };
    /**
     * 19 digit() slots grouped 6-13 with one hardcodedSlot(' ') entry, giving 20 entries.
     */
    public static final Slot[] longSlots = {
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(0x39BB),

            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
    };
    /**
     * 18 digit() slots with no hardcodedSlot(' ') entries, so there is no grouping.
     */
    public static final Slot[] fallbackSlots = {
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
    };
}
