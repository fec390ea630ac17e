/*
 * Waiting, then a Loading and a Success value for each of TPay, SberPay, Sbp and MirPay, and
 * finally Failed. getEntries returns a list built once from values(), in declaration order.
 */
package ru.quasavia.sdk.ui.dialogs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentOptionsStatus {
    Waiting,
    TPayLoading, TPaySuccess,
    SberPayLoading, SberPaySuccess,
    SbpLoading, SbpSuccess,
    MirPayLoading, MirPaySuccess,
    Failed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOptionsStatus> getEntries() {
        return $ENTRIES;
    }
}
