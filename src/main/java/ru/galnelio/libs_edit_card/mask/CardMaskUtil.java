package ru.galnelio.libs_edit_card.mask;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

public final class CardMaskUtil {
    /**
     * These arrays are static and shared by every mask built from them. This one has 16 c() slots
     * in four groups of four, split by three b(' ') entries, giving 19 entries.
     */
    public static final Slot[] defaultSlots = {
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c()
    };
    // Not referenced by any mask selection
    private static final Slot[] nineteenDigitSlots = {
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c()
    };
    /**
     * 13 c() slots grouped 4-4-5 with two b(' ') entries, giving 15 entries.
     */
    public static final Slot[] thirteenDigitSlots = {
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),

            PredefinedSlots.c()
    };
    /**
     * 15 c() slots grouped 4-6-5 with two b(' ') entries, giving 17 entries.
     */
    public static final Slot[] fifteenDigitSlots = {
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),

            PredefinedSlots.c()
    };
    /**
     * 19 c() slots grouped 6-13 with one b(' ') entry, giving 20 entries.
     */
    public static final Slot[] longSlots = {
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.b(' ').i(0x39BB),

            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c()
    };
    /**
     * 18 c() slots with no b(' ') entries, so there is no grouping.
     */
    public static final Slot[] fallbackSlots = {
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c(),
            PredefinedSlots.c()
    };
}
