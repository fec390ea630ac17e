/*
 * Three states: InProcess, Succeeded and Failed. getEntries returns a list built once from
 * values(), in declaration order.
 */
package ru.quasavia.sdk.ui.dialogs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentSberPayStatus {
    InProcess,
    Succeeded,
    Failed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentSberPayStatus> getEntries() {
        return $ENTRIES;
    }
}
